package app.res.module.ui.common.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout common_entry_item as com.mc.cpyr.running.common's binder mapper makes it; no page of the tree binds its views. */
public class EntryItemBinding extends EmptyBinding {

    public EntryItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
