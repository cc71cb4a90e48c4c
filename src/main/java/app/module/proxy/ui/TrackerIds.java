package app.module.proxy.ui;

import app.main.R;

/**
 * The appproxy module's data-binding layouts, as its binder mapper numbers them: the console page,
 * then the three layouts that no page of the tree inflates.
 */
public final class TrackerIds {

    public static final int ITEM_ONE = R.layout.console;
    public static final int ITEM_TWO = R.layout.flow_text;
    public static final int ITEM_THREE = R.layout.proxy_event_channel;
    public static final int ITEM_FOUR = R.layout.recycler_flow;

    private TrackerIds() {
    }
}
