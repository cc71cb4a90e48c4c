/*
 * Gives the step reward page's views as fields, each looked up once by id when the binding is
 * built. inflate goes through DataBindingUtil, and the constructor takes its views straight from
 * the inflated root.
 */
package app.running.module.step.reward.databinding;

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

/** Binding of layout step_reward_page: the step reward page's header, five reward slots, guide animations and ad container. */
public class StepRewardBinding extends EmptyBinding {

    public final View backButton;
    public final View infoButton;
    public final TextView stepCountText;
    public final ProgressBar stepProgress;
    public final FrameLayout rewardLayout1;
    public final FrameLayout rewardLayout2;
    public final FrameLayout rewardLayout3;
    public final FrameLayout rewardLayout4;
    public final FrameLayout rewardLayout5;
    public final LottieAnimationView claimGuideAnimation;
    public final LottieAnimationView receivedGuideAnimation;
    public final FrameLayout adContainer;

    /**
     * Each field comes from findViewById under root. An id absent from the inflated layout leaves
     * its field null, and a view of another type fails the implicit cast here.
     */
    public StepRewardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.backButton = root.findViewById(R.id.back_button);
        this.infoButton = root.findViewById(R.id.info_button);
        this.stepCountText = root.findViewById(R.id.step_count_text);
        this.stepProgress = root.findViewById(R.id.step_progress);
        this.rewardLayout1 = root.findViewById(R.id.reward_layout_1);
        this.rewardLayout2 = root.findViewById(R.id.reward_layout_2);
        this.rewardLayout3 = root.findViewById(R.id.reward_layout_3);
        this.rewardLayout4 = root.findViewById(R.id.reward_layout_4);
        this.rewardLayout5 = root.findViewById(R.id.reward_layout_5);
        this.claimGuideAnimation = root.findViewById(R.id.claim_guide_animation);
        this.receivedGuideAnimation = root.findViewById(R.id.received_guide_animation);
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    /**
     * Returns whatever binding the data-binding mapper builds for step_reward_page, not an
     * instance made by the constructor directly. attachToRoot means the same as in
     * LayoutInflater.inflate.
     */
    public static StepRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.step_reward_page, root, attachToRoot);
    }
}
