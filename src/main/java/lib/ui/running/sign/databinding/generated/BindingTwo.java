package lib.ui.running.sign.databinding.generated;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout sign_binding_two as com.mc.cpyr.running.sign's binder mapper makes it; no page of the tree binds its views. */
public class BindingTwo extends EmptyBinding {

    public BindingTwo(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
