/*
 * Looks up the deep-link red packet's root frame, animation view, text and button by id in the
 * constructor and keeps them in final fields. The ids and the layout come from
 * app.running.common.ui.res.R, not from app.ui.R, so they must exist in that resource set.
 */
package app.ui.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.running.common.ui.res.R;

/** Binding of layout deeplink_redpacket: the animation, its text, the button and the root the overlay goes in. */
public class DeeplinkRedpacketBinding extends EmptyBinding {

    public final FrameLayout dpRootLayout;
    public final LottieAnimationView dpLottie;
    public final TextView dpTv;
    public final Button dpBtn;

    public DeeplinkRedpacketBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.dpRootLayout = root.findViewById(R.id.dp_root_layout);
        this.dpLottie = root.findViewById(R.id.dp_lottie);
        this.dpTv = root.findViewById(R.id.dp_tv);
        this.dpBtn = root.findViewById(R.id.dp_btn);
    }

    public static DeeplinkRedpacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil asks the registered binder mapper for this layout, so that mapper
        // decides which binding is returned.
        return DataBindingUtil.inflate(inflater, R.layout.deeplink_redpacket, root, attachToRoot);
    }
}
