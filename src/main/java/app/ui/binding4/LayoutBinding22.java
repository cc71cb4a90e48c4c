package app.ui.binding4;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding lib_common's mapper makes for layout layout_binding22; no page of the tree names it, so it binds no view. */
public class LayoutBinding22 extends EmptyBinding {

    public LayoutBinding22(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
