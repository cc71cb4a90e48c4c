package app.ui.binding4;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding lib_common's mapper makes for layout layout_binding23; no page of the tree names it, so it binds no view. */
public class LayoutBinding23 extends EmptyBinding {

    public LayoutBinding23(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
