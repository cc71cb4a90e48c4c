package app.features.fitness.modules.step.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout step_detail as com.mc.cpyr.walk_run.module_step's binder mapper makes it; no page of the tree binds its views. */
public class StepDetailBinding extends EmptyBinding {

    public StepDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
