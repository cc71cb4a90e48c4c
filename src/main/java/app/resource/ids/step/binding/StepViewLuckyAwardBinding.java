package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout step_view_lucky_award as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class StepViewLuckyAwardBinding extends EmptyBinding {

    public StepViewLuckyAwardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
