package app.module.movement.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout oad as com.mc.cpyr.amazing.module_movement's binder mapper makes it; no page of the tree binds its views. */
public class OadBindingImpl extends EmptyBinding {

    public OadBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
