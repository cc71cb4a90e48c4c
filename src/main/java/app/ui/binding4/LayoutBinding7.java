package app.ui.binding4;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding lib_common's mapper makes for layout layout_binding7; no page of the tree names it, so it binds no view. */
public class LayoutBinding7 extends EmptyBinding {

    public LayoutBinding7(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
