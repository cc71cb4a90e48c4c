package app.settings5.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding chat's mapper makes for layout chat_fragment_empty; no page of the tree names it, so it binds no view. */
public class FragmentEmptyBinding extends EmptyBinding {

    public FragmentEmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
