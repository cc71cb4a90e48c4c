package app.module.running.reward.ui.databinding;

import android.view.View;

import app.running.module.step.reward.databinding.StepRewardBinding;

/** Binding of layout step_reward_page as com.mc.cpyr.running.step_reward's binder mapper makes it: the page's written binding. */
public class StepRewardViewBinding extends StepRewardBinding {

    public StepRewardViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
