package app.settings5

import app.main.R

/** The animation of the finger that points at the open-red-packet button. */
object HelperProviderSource {
    val instance = R.raw.chat_finger
}
