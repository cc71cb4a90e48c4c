package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout step_open_lucky_dialog as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class StepOpenLuckyDialogBinding extends EmptyBinding {

    public StepOpenLuckyDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
