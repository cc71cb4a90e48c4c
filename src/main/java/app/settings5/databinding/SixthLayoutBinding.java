package app.settings5.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding chat's mapper makes for layout chat_sixth_layout; no page of the tree names it, so it binds no view. */
public class SixthLayoutBinding extends EmptyBinding {

    public SixthLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
