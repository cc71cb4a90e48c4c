package app.startup

import app.ad.R

/** Drawables of the splash ad page. */
object strict {
    /** The banner container's background once a banner shows. */
    val successBackground = R.drawable.splash_banner_background
}
