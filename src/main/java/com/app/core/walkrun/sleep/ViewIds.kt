package com.app.core.walkrun.sleep

import app.walk.core.module.R

/** The views of the sleep record rows. */
object ViewIds {
    val urlLabel = R.id.urlLabel
    val titleText = R.id.titleText
    val urlText = R.id.urlText
}
