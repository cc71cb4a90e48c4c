package app.startup.ui.view;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding com/tz/scenes's mapper makes for layout scenes_toolbar; no page of the tree names it, so it binds no view. */
public class ToolbarBinding extends ViewDataBinding {

    public ToolbarBinding(Object bindingComponent, View root) {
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
