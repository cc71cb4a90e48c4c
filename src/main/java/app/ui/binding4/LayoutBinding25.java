package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding lib_common's mapper makes for layout layout_binding25; no page of the tree names it, so it binds no view. */
public class LayoutBinding25 extends ViewDataBinding {

    public LayoutBinding25(Object bindingComponent, View root) {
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
