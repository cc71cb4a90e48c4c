package app.module.movement;

import app.main.R;

/** The layouts that com.mc.cpyr.amazing.module_movement's binder mapper maps, under the names it reads. */
public final class ItemType {

    public static final int item_basement_line_item = R.layout.item_basement_line_item;
    public static final int item_event_channel_line_item = R.layout.item_event_channel_line_item;
    public static final int oad = R.layout.oad;

    private ItemType() {
    }
}
