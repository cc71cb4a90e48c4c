package app.redpacket.view.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout redpacket_ad_event_channel as com.mc.cpyr.running.module_redPacket's binder mapper makes it; no page of the tree binds its views. */
public class AdEventChannel extends EmptyBinding {

    public AdEventChannel(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
