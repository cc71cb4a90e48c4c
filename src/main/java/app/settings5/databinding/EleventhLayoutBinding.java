package app.settings5.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding chat's mapper makes for layout chat_eleventh_layout; no page of the tree names it, so it binds no view. */
public class EleventhLayoutBinding extends EmptyBinding {

    public EleventhLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
