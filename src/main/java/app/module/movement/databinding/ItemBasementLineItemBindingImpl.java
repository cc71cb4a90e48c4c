package app.module.movement.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout item_basement_line_item as com.mc.cpyr.amazing.module_movement's binder mapper makes it; no page of the tree binds its views. */
public class ItemBasementLineItemBindingImpl extends EmptyBinding {

    public ItemBasementLineItemBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
