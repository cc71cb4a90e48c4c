package app.module.water.ui.layout.binding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout water_ad_event_channel as com.mc.cpyr.amazing.module_water's binder mapper makes it; no page of the tree binds its views. */
public class AdEventChannel extends EmptyBinding {

    public AdEventChannel(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
