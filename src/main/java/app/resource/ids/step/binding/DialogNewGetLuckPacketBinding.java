package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout dialog_new_get_luck_packet as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class DialogNewGetLuckPacketBinding extends EmptyBinding {

    public DialogNewGetLuckPacketBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
