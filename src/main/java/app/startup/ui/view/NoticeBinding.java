package app.startup.ui.view;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding com/tz/scenes's mapper makes for layout scenes_notice; no page of the tree names it, so it binds no view. */
public class NoticeBinding extends EmptyBinding {

    public NoticeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
