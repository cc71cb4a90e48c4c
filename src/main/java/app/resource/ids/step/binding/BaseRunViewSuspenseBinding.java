package app.resource.ids.step.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout base_run_view_suspense as com.dn.cxs.step's binder mapper makes it; no page of the tree binds its views. */
public class BaseRunViewSuspenseBinding extends EmptyBinding {

    public BaseRunViewSuspenseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
