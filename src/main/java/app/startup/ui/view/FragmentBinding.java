package app.startup.ui.view;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding com/tz/scenes's mapper makes for layout scenes_fragment; no page of the tree names it, so it binds no view. */
public class FragmentBinding extends EmptyBinding {

    public FragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
