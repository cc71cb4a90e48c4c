package app.feed

import app.feed.ui.home.R

/** Layouts of the feed's lists. */
object Layouts {
    @JvmField val timestamp = R.layout.timestamp
}
