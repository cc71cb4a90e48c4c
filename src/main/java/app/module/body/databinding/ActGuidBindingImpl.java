package app.module.body.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout act_guid as com.mc.cpyr.amazing.module_body's binder mapper makes it; no page of the tree binds its views. */
public class ActGuidBindingImpl extends EmptyBinding {

    public ActGuidBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
