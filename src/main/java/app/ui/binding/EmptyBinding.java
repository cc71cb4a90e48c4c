package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the written bindings that only look their views up by id: nothing to execute, nothing
 * pending, no field to watch.
 */
public abstract class EmptyBinding extends ViewDataBinding {

    protected EmptyBinding(Object bindingComponent, View root) {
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
