package app.lottery.module.ui;

import app.main.R;

/** The layouts that com.mc.cpyr.module_lottery's binder mapper maps, under the names it reads. */
public final class AdManagerHolder {

    public static final int lottery_item = R.layout.lottery_item;
    public static final int lottery_header = R.layout.lottery_header;
    public static final int ad_event_channel = R.layout.lottery_ad_event_channel;

    private AdManagerHolder() {
    }
}
