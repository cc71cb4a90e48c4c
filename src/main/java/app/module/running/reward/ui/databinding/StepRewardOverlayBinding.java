package app.module.running.reward.ui.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout step_reward_overlay as com.mc.cpyr.running.step_reward's binder mapper makes it; no page of the tree binds its views. */
public class StepRewardOverlayBinding extends EmptyBinding {

    public StepRewardOverlayBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
