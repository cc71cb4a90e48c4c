package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding implementation that the appproxy module's mapper makes for layout recycler_flow. No page of the tree
 * inflates that layout, so it binds no view.
 */
public class RecyclerFlowBinding extends ViewDataBinding {

    public RecyclerFlowBinding(Object bindingComponent, View root) {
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
