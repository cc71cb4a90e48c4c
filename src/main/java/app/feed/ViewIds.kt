package app.feed

import app.feed.ui.home.R

/** View ids of the feed's list rows. */
object ViewIds {
    @JvmField val timeText = R.id.time_text
}
