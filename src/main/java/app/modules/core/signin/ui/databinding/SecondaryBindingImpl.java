package app.modules.core.signin.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout signin_secondary as com.mc.cpyr.walk_run.module_signin's binder mapper makes it; no page of the tree binds its views. */
public class SecondaryBindingImpl extends ViewDataBinding {

    public SecondaryBindingImpl(Object bindingComponent, View root) {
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
