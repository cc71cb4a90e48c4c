package app.lottery.module.ui.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout lottery_ad_event_channel as com.mc.cpyr.module_lottery's binder mapper makes it; no page of the tree binds its views. */
public class AdEventChannel extends EmptyBinding {

    public AdEventChannel(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
