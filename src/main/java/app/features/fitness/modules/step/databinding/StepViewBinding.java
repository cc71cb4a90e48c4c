package app.features.fitness.modules.step.databinding;

import android.view.View;

import com.app.core.module.step.databinding.StepBinding;

/** Binding of layout step as com.mc.cpyr.walk_run.module_step's binder mapper makes it: the page's written binding. */
public class StepViewBinding extends StepBinding {

    public StepViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
