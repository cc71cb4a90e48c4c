package app.res.module.ui.common.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout common_row_item as com.mc.cpyr.running.common's binder mapper makes it; no page of the tree binds its views. */
public class RowItemBinding extends ViewDataBinding {

    public RowItemBinding(Object bindingComponent, View root) {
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
