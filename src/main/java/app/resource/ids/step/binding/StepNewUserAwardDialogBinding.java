package app.resource.ids.step.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout step_new_user_award_dialog as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class StepNewUserAwardDialogBinding extends ViewDataBinding {

    public StepNewUserAwardDialogBinding(Object bindingComponent, View root) {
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
