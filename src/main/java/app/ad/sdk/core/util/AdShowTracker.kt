package app.ad.sdk.core.util

import app.bootstrap.LogDispatcher

/** Reports a full-screen ad that showed, to LogDispatcher. */
object AdShowTracker {
    fun onAdShown() = LogDispatcher.log("adDialogAdShown")
}
