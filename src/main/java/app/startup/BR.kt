/*
 * Exposes layout resource ids as static Java fields, so Java callers read BR.chargeSource and the
 * LAYOUT_ constants directly rather than through getters.
 */
package app.startup

import app.main.R

/** Resources the charging page hands on by id: the layout of its popup menu. */
object BR {
    @JvmField
    val chargeSource = R.layout.scenes_charge_menu

    /** The scenes module's binder mapper's layouts, in its order. */
    @JvmField val LAYOUT_ACTIVITY = R.layout.scenes_activity
    /**
     * The ids are copied from R when the object is first loaded, so each field equals its R.layout
     * counterpart.
     */
    @JvmField val LAYOUT_FRAGMENT = R.layout.scenes_fragment
    @JvmField val LAYOUT_DIALOG = R.layout.scenes_dialog
    @JvmField val LAYOUT_BASE_BINDING_FRAGMENT = R.layout.scenes_base_binding_fragment
    @JvmField val LAYOUT_LIST = R.layout.scenes_list_utils
    @JvmField val LAYOUT_ITEM = R.layout.scenes_item
    @JvmField val LAYOUT_CARD = R.layout.scenes_card
    @JvmField val LAYOUT_HEADER = R.layout.scenes_header
    @JvmField val LAYOUT_STRING = R.layout.scenes_string_utils
    @JvmField val LAYOUT_TOOLBAR = R.layout.scenes_toolbar
    @JvmField val LAYOUT_TAB = R.layout.scenes_tab
    @JvmField val LAYOUT_VIEW_PAGER = R.layout.scenes_view_pager
    @JvmField val LAYOUT_MENU = R.layout.scenes_menu
    @JvmField val LAYOUT_REWARD_DIALOG = R.layout.scenes_reward_dialog
    @JvmField val LAYOUT_SPLASH = R.layout.scenes_splash
    @JvmField val LAYOUT_NOTICE = R.layout.scenes_notice
    @JvmField val LAYOUT_FOOTER = R.layout.scenes_footer
}
