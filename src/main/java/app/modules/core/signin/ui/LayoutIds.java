package app.modules.core.signin.ui;

import app.main.R;

/** The layouts that com.mc.cpyr.walk_run.module_signin's binder mapper maps, under the names it reads. */
public final class LayoutIds {

    public static final int primary = R.layout.signin_primary;
    public static final int secondary = R.layout.signin_secondary;
    public static final int adEventChannel = R.layout.signin_ad_event_channel;

    private LayoutIds() {
    }
}
