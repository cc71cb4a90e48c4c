package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout step_wx_withdrawa_suc_tips_dialog as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class StepWxWithdrawaSucTipsDialogBinding extends EmptyBinding {

    public StepWxWithdrawaSucTipsDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
