package app.ui.binding2;

import android.view.View;

import app.ui.binding.EmptyBinding;

/**
 * The binding implementation that the appproxy module's mapper makes for layout recycler_flow. No page of the tree
 * inflates that layout, so it binds no view.
 */
public class RecyclerFlowBinding extends EmptyBinding {

    public RecyclerFlowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
