package app.module.tellanix.ui.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/**
 * The binding implementation that the tellanix module's mapper makes for layout frag_h5_play. No page of the tree
 * inflates that layout, so it binds no view.
 */
public class TellaNixBinding extends EmptyBinding {

    public TellaNixBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
