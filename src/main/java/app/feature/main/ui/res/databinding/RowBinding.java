package app.feature.main.ui.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding rpg/main's mapper makes for layout rpg_main_row; no page of the tree names it, so it binds no view. */
public class RowBinding extends ViewDataBinding {

    public RowBinding(Object bindingComponent, View root) {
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
