package app.settings5.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding chat's mapper makes for layout chat_eighth_layout; no page of the tree names it, so it binds no view. */
public class EighthLayoutBinding extends ViewDataBinding {

    public EighthLayoutBinding(Object bindingComponent, View root) {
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
