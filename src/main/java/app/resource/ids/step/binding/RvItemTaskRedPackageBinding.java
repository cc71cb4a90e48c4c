package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout rv_item_task_red_package as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class RvItemTaskRedPackageBinding extends EmptyBinding {

    public RvItemTaskRedPackageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
