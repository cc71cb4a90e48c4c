package app.res.module.ui.common.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout common_row_item as com.mc.cpyr.running.common's binder mapper makes it; no page of the tree binds its views. */
public class RowItemBinding extends EmptyBinding {

    public RowItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
