package app.module.water.ui.layout.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout water_second_layout as com.mc.cpyr.amazing.module_water's binder mapper makes it; no page of the tree binds its views. */
public class SecondLayoutBinding extends EmptyBinding {

    public SecondLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
