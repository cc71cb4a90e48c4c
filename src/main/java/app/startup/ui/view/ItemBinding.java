package app.startup.ui.view;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding com/tz/scenes's mapper makes for layout scenes_item; no page of the tree names it, so it binds no view. */
public class ItemBinding extends EmptyBinding {

    public ItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
