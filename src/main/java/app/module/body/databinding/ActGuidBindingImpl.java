package app.module.body.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout act_guid as com.mc.cpyr.amazing.module_body's binder mapper makes it; no page of the tree binds its views. */
public class ActGuidBindingImpl extends ViewDataBinding {

    public ActGuidBindingImpl(Object bindingComponent, View root) {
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
