package app.resource.ids.step.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_cash_reward as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class DialogCashRewardBinding extends ViewDataBinding {

    public DialogCashRewardBinding(Object bindingComponent, View root) {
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
