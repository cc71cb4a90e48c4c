package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout fragment_torviria_layout_step as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class FragmentTorviriaLayoutStepBinding extends EmptyBinding {

    public FragmentTorviriaLayoutStepBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
