package app.ui.tabs

import app.ui.R

/** Layouts of the tab views. */
object TabLayouts {
    @JvmField val BADGE = R.layout.tab_badge
}
