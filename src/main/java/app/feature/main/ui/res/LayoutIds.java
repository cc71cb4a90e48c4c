/*
 * Holds the resource ids of the rpg/main module's eleven data-binding layouts as int constants,
 * one for each binding class in the package's databinding folder.
 */
package app.feature.main.ui.res;

import app.main.R;

/** The rpg/main module's data-binding layouts, as its binder mapper names them. */
public final class LayoutIds {

    public static final int ITEM = R.layout.rpg_main_item;
    public static final int ROW = R.layout.rpg_main_row;
    public static final int AD_EVENT_CHANNEL = R.layout.rpg_main_event_channel;
    public static final int BASE_BINDING_FRAGMENT = R.layout.rpg_main_base_binding_fragment;
    public static final int LIST_UTILS = R.layout.rpg_main_list_utils;
    public static final int LIST_ITEM = R.layout.rpg_main_list_item;
    public static final int TAB = R.layout.rpg_main_tab;
    public static final int TOOLBAR = R.layout.rpg_main_toolbar;
    public static final int STRING_UTILS = R.layout.rpg_main_string_utils;
    public static final int DIALOG = R.layout.rpg_main_dialog;
    public static final int PANEL = R.layout.rpg_main_panel;

    /**
     * The constructor is private, so the class only holds constants and is never instantiated.
     */
    private LayoutIds() {
    }
}
