/*
 * Looks up the red packet's opening animation, progress bar and percent text by id once, in the
 * constructor; the ids and the layout come from app.running.common.ui.res.R.
 */
package app.ui.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.running.common.ui.res.R;

/** Binding of layout random_redpacket: the opening animation and its progress (bar and percent). */
public class RandomRedpacketBinding extends EmptyBinding {

    public final LottieAnimationView opScav;
    public final ProgressBar openProgress;
    public final TextView openProgressTv;

    public RandomRedpacketBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.opScav = root.findViewById(R.id.op_scav);
        // findViewById gives null if the layout lacks this id, so the field is then null too.
        this.openProgress = root.findViewById(R.id.open_progress);
        this.openProgressTv = root.findViewById(R.id.open_progress_tv);
    }

    public static RandomRedpacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding returned is whatever the registered mapper builds for random_redpacket.
        return DataBindingUtil.inflate(inflater, R.layout.random_redpacket, root, attachToRoot);
    }
}
