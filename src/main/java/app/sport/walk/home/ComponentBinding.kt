package app.sport.walk.home

import app.steps.R

/** Layouts of the home step card. */
object ComponentBinding {
    val walkStepLayout = R.layout.walk_layout
}
