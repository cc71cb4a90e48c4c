package app.module.movement.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout item_event_channel_line_item as com.mc.cpyr.amazing.module_movement's binder mapper makes it; no page of the tree binds its views. */
public class ItemEventChannelLineItemBindingImpl extends EmptyBinding {

    public ItemEventChannelLineItemBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
