package app.startup.ui.view;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding com/tz/scenes's mapper makes for layout scenes_tab; no page of the tree names it, so it binds no view. */
public class TabBinding extends EmptyBinding {

    public TabBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
