package app.module.generated.res.layout;

import app.main.R;

/** The layouts that com.mc.cpyr.running.module_purse's binder mapper maps, under the names it reads. */
public final class LayoutIds {

    public static final int purseLayoutFirst = R.layout.fragment_purse;
    public static final int purseLayoutSecond = R.layout.purse_detail;

    private LayoutIds() {
    }
}
