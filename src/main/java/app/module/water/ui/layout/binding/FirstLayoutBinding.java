package app.module.water.ui.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout water_first_layout as com.mc.cpyr.amazing.module_water's binder mapper makes it; no page of the tree binds its views. */
public class FirstLayoutBinding extends ViewDataBinding {

    public FirstLayoutBinding(Object bindingComponent, View root) {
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
