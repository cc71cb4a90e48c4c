package app

/** Layouts of the purse menu rows. */
object LayoutIds {
    @JvmField val HOME_MENU = R.layout.home_menu
    @JvmField val SERVICE_MENU = R.layout.service_menu
}
