package app.feature.module.scratchers.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout scratchers_binding_two as com.mc.cpyr.module_scratchers's binder mapper makes it; no page of the tree binds its views. */
public class ScratchersBindingTwo extends EmptyBinding {

    public ScratchersBindingTwo(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
