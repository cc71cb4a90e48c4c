package app.module.core.res

import app.running.common.ui.res.R

/** Layouts of the lottery widgets. */
object LayoutIds {
    val view_residue_degree = R.layout.view_residue_degree
}
