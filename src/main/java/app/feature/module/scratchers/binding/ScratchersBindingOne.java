package app.feature.module.scratchers.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout scratchers_binding_one as com.mc.cpyr.module_scratchers's binder mapper makes it; no page of the tree binds its views. */
public class ScratchersBindingOne extends ViewDataBinding {

    public ScratchersBindingOne(Object bindingComponent, View root) {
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
