package com.app.core.walkrun.sleep

import app.walk.core.module.R

/** The row layouts of the sleep records: the date, a labelled value, the divider between records. */
object ItemType {
    val prefixPath = R.layout.sleep_record_date
    val scanDocument = R.layout.sleep_record_row
    val other = R.layout.sleep_record_divider
}
