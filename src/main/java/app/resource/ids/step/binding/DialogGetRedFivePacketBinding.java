package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout dialog_get_red_five_packet as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class DialogGetRedFivePacketBinding extends EmptyBinding {

    public DialogGetRedFivePacketBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
