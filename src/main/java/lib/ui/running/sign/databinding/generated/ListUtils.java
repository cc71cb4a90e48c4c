package lib.ui.running.sign.databinding.generated;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout sign_list_utils as com.mc.cpyr.running.sign's binder mapper makes it; no page of the tree binds its views. */
public class ListUtils extends ViewDataBinding {

    public ListUtils(Object bindingComponent, View root) {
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
