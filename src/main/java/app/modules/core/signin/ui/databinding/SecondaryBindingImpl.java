package app.modules.core.signin.ui.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout signin_secondary as com.mc.cpyr.walk_run.module_signin's binder mapper makes it; no page of the tree binds its views. */
public class SecondaryBindingImpl extends EmptyBinding {

    public SecondaryBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
