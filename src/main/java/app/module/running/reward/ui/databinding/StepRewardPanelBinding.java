package app.module.running.reward.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout step_reward_panel as com.mc.cpyr.running.step_reward's binder mapper makes it; no page of the tree binds its views. */
public class StepRewardPanelBinding extends ViewDataBinding {

    public StepRewardPanelBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
