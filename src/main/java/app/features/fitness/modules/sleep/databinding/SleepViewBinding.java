package app.features.fitness.modules.sleep.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout sleep_view as com.mc.cpyr.walk_run.module_sleep's binder mapper makes it; no page of the tree binds its views. */
public class SleepViewBinding extends EmptyBinding {

    public SleepViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
