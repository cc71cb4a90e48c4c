package app.module.movement.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout item_event_channel_line_item as com.mc.cpyr.amazing.module_movement's binder mapper makes it; no page of the tree binds its views. */
public class ItemEventChannelLineItemBindingImpl extends ViewDataBinding {

    public ItemEventChannelLineItemBindingImpl(Object bindingComponent, View root) {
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
