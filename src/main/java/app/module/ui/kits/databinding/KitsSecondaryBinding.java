package app.module.ui.kits.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding implementation that the kits module's mapper makes for layout kits_secondary. No page of the tree
 * inflates that layout, so it binds no view.
 */
public class KitsSecondaryBinding extends ViewDataBinding {

    public KitsSecondaryBinding(Object bindingComponent, View root) {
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
