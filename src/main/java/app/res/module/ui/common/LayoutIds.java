/*
 * Holds the ids of nine shared layouts as int constants, each named after its layout without the
 * common_ prefix, so code can refer to them by the short names.
 */
package app.res.module.ui.common;

import app.main.R;

/** The layouts that com.mc.cpyr.running.common's binder mapper maps, under the names it reads. */
public final class LayoutIds {

    public static final int content = R.layout.common_content;
    public static final int entry_item = R.layout.common_entry_item;
    public static final int ad_event_channel = R.layout.common_ad_event_channel;
    public static final int base_binding_fragment = R.layout.common_base_binding_fragment;
    public static final int list_utils = R.layout.common_list_utils;
    public static final int row_item = R.layout.common_row_item;
    public static final int count_down_utils = R.layout.common_count_down_utils;
    public static final int panel = R.layout.common_panel;
    public static final int string_utils = R.layout.common_string_utils;

    /**
     * Private so the class only serves as a holder of constants.
     */
    private LayoutIds() {
    }
}
