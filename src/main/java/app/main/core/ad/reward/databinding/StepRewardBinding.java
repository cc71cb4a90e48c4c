/*
 * Gives the step reward dialog's close countdown, title, amount, claim button and ad container as
 * fields found by id when the binding is constructed. inflate goes through DataBindingUtil rather
 * than calling the constructor directly.
 */
package app.main.core.ad.reward.databinding;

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

/** Binding of layout step_reward_dialog: the step reward claim dialog's texts, buttons and ad container. */
public class StepRewardBinding extends EmptyBinding {

    public final CountDownCloseView closeButton;
    public final TextView rewardTitle;
    public final TextView rewardAmount;
    public final View claimButton;
    public final FrameLayout adContainer;

    public StepRewardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById casts to the field's type, so a view of another class at close_button
        // throws ClassCastException here.
        this.closeButton = root.findViewById(R.id.close_button);
        this.rewardTitle = root.findViewById(R.id.reward_title);
        this.rewardAmount = root.findViewById(R.id.reward_amount);
        this.claimButton = root.findViewById(R.id.claim_button);
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    public static StepRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil asks the data binding mapper for step_reward_dialog's binding, and the
        // generic result is cast to this class, so the mapper must map that layout to
        // StepRewardBinding.
        return DataBindingUtil.inflate(inflater, R.layout.step_reward_dialog, root, attachToRoot);
    }
}
