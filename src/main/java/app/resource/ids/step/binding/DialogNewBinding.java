package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout dialog_new as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class DialogNewBinding extends EmptyBinding {

    public DialogNewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
