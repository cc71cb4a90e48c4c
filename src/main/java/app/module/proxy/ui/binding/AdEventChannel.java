package app.module.proxy.ui.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/**
 * The binding implementation that the appproxy module's mapper makes for layout proxy_event_channel. No page of the tree
 * inflates that layout, so it binds no view.
 */
public class AdEventChannel extends EmptyBinding {

    public AdEventChannel(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
