package app.features.fitness.modules.sleep;

import app.main.R;

/** The layouts that com.mc.cpyr.walk_run.module_sleep's binder mapper maps, under the names it reads. */
public final class SleepLayouts {

    public static final int sleepView = R.layout.sleep_view;
    public static final int sleepMain = R.layout.sleep;
    public static final int adEventChannel = R.layout.sleep_ad_event_channel;
    public static final int baseBindingFragment = R.layout.sleep_base_binding_fragment;

    private SleepLayouts() {
    }
}
