package app.ui.binding4;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding lib_common's mapper makes for layout layout_binding11; no page of the tree names it, so it binds no view. */
public class LayoutBinding11 extends EmptyBinding {

    public LayoutBinding11(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
