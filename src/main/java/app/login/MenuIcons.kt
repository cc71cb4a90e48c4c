package app.login

import app.main.R

/** The icons of the "mine" menu rows: version, debug report, report. */
object MenuIcons {
    val ICON_A = R.drawable.mine_menu_version
    val ICON_B = R.drawable.mine_menu_debug_report
    val ICON_C = R.drawable.mine_menu_report
}
