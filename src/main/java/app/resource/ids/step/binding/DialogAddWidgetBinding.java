package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout dialog_add_widget as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class DialogAddWidgetBinding extends EmptyBinding {

    public DialogAddWidgetBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
