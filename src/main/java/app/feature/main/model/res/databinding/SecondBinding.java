package app.feature.main.model.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding rgp/model's mapper makes for layout rgp_model_second; no page of the tree names it, so it binds no view. */
public class SecondBinding extends ViewDataBinding {

    public SecondBinding(Object bindingComponent, View root) {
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
