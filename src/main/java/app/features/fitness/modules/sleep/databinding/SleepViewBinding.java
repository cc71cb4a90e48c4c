package app.features.fitness.modules.sleep.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout sleep_view as com.mc.cpyr.walk_run.module_sleep's binder mapper makes it; no page of the tree binds its views. */
public class SleepViewBinding extends ViewDataBinding {

    public SleepViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
