package app.module.ui.pipe.databinding;

import android.view.View;

import sdk.pipe.sense.web.databinding.FragmentWebBinding;

/** The binding implementation that the pipe module's mapper makes for fragment_web. */
public class PipeSecondaryBinding extends FragmentWebBinding {

    public PipeSecondaryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
