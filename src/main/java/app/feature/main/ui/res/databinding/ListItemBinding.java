package app.feature.main.ui.res.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding rpg/main's mapper makes for layout rpg_main_list_item; no page of the tree names it, so it binds no view. */
public class ListItemBinding extends EmptyBinding {

    public ListItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
