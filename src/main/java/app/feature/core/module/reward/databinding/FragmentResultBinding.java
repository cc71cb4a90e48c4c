/*
 * Holds the four views of the step_reward_result layout, each found by id in the constructor. The
 * inflate method does not call that constructor: DataBindingUtil builds the binding through the
 * data-binding mapper for that layout, and the result is cast to this type.
 */
package app.feature.core.module.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

import app.running.common.ui.res.R;

/** Binding of layout step_reward_result: the step reward result's text, buttons and ad container. */
public class FragmentResultBinding extends EmptyBinding {

    public final TextView titleText;
    public final View closeButton;
    public final CountDownCloseView cancelButton;
    public final FrameLayout adContainer;

    public FragmentResultBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleText = root.findViewById(R.id.title_text);
        this.closeButton = root.findViewById(R.id.close_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A mapper that gives another binding class for this layout makes this line throw
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.step_reward_result, root, attachToRoot);
    }
}
