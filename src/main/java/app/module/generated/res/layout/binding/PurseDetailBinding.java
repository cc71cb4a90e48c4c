package app.module.generated.res.layout.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout purse_detail as com.mc.cpyr.running.module_purse's binder mapper makes it; no page of the tree binds its views. */
public class PurseDetailBinding extends EmptyBinding {

    public PurseDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
