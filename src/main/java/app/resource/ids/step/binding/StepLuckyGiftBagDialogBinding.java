package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout step_lucky_gift_bag_dialog as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class StepLuckyGiftBagDialogBinding extends EmptyBinding {

    public StepLuckyGiftBagDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
