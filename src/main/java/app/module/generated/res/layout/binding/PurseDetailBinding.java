package app.module.generated.res.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout purse_detail as com.mc.cpyr.running.module_purse's binder mapper makes it; no page of the tree binds its views. */
public class PurseDetailBinding extends ViewDataBinding {

    public PurseDetailBinding(Object bindingComponent, View root) {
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
