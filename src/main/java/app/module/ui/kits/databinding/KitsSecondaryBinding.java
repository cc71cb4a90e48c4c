package app.module.ui.kits.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/**
 * The binding implementation that the kits module's mapper makes for layout kits_secondary. No page of the tree
 * inflates that layout, so it binds no view.
 */
public class KitsSecondaryBinding extends EmptyBinding {

    public KitsSecondaryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
