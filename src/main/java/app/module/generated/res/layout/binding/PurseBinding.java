package app.module.generated.res.layout.binding;

import android.view.View;

import app.purse.databinding.FragmentPurseBinding;

/** Binding of layout fragment_purse as com.mc.cpyr.running.module_purse's binder mapper makes it: the page's written binding. */
public class PurseBinding extends FragmentPurseBinding {

    public PurseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
