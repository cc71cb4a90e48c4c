package app.settings5.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding chat's mapper makes for layout chat_twelfth_layout; no page of the tree names it, so it binds no view. */
public class TwelfthLayoutBinding extends EmptyBinding {

    public TwelfthLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
