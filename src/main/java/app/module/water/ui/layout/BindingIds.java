package app.module.water.ui.layout;

import app.main.R;

/** The layouts that com.mc.cpyr.amazing.module_water's binder mapper maps, under the names it reads. */
public final class BindingIds {

    public static final int firstLayout = R.layout.water_first_layout;
    public static final int secondLayout = R.layout.water_second_layout;
    public static final int thirdLayout = R.layout.water_ad_event_channel;
    public static final int fourthLayout = R.layout.water_base_binding_fragment;

    private BindingIds() {
    }
}
