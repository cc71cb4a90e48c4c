package app.module.ui.pipe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding implementation that the pipe module's mapper makes for pipe_web_activity. The
 * activity places its pages in the layout's containers by id, so the binding binds no view.
 */
public class BaseBindingFragment extends ViewDataBinding {

    public BaseBindingFragment(Object bindingComponent, View root) {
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
