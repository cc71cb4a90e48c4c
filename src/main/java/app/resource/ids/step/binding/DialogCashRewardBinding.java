package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout dialog_cash_reward as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class DialogCashRewardBinding extends EmptyBinding {

    public DialogCashRewardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
