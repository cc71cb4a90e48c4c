package app.module.tellanix.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding implementation that the tellanix module's mapper makes for layout frag_h5_play. No page of the tree
 * inflates that layout, so it binds no view.
 */
public class TellaNixBinding extends ViewDataBinding {

    public TellaNixBinding(Object bindingComponent, View root) {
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
