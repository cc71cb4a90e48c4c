package app.module.ui.pipe.databinding;

import android.view.View;

import sdk.pipe.sense.web.databinding.FragmentWebToolbarBinding;

/** The binding implementation that the pipe module's mapper makes for fragment_web_toolbar. */
public class PipeTertiaryBinding extends FragmentWebToolbarBinding {

    public PipeTertiaryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
