package app.feature.main.ui.res.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding rpg/main's mapper makes for layout rpg_main_dialog; no page of the tree names it, so it binds no view. */
public class DialogBinding extends EmptyBinding {

    public DialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
