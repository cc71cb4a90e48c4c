package app

/** Views of a menu row. */
object ItemViewIds {
    @JvmField val ICON = R.id.menu_icon
    @JvmField val TITLE = R.id.menu_title
    @JvmField val SUBTITLE = R.id.menu_subtitle
}
