package app.module.ui.pipe.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/**
 * The binding implementation that the pipe module's mapper makes for pipe_web_activity. The
 * activity places its pages in the layout's containers by id, so the binding binds no view.
 */
public class BaseBindingFragment extends EmptyBinding {

    public BaseBindingFragment(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
