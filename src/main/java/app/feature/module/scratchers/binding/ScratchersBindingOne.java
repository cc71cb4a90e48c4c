package app.feature.module.scratchers.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout scratchers_binding_one as com.mc.cpyr.module_scratchers's binder mapper makes it; no page of the tree binds its views. */
public class ScratchersBindingOne extends EmptyBinding {

    public ScratchersBindingOne(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
