package app.features.fitness.modules.sleep.databinding;

import android.view.View;

import app.walk.core.module.sleep.databinding.SleepBinding;

/** Binding of layout sleep as com.mc.cpyr.walk_run.module_sleep's binder mapper makes it: the page's written binding. */
public class SleepMainBinding extends SleepBinding {

    public SleepMainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
