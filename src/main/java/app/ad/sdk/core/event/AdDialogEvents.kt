package app.ad.sdk.core.event

import app.bootstrap.LogDispatcher

/** The tap-for-ad dialog's analytics: each event goes to LogDispatcher under its own name. */
object AdDialogEvents {
    fun onShow() = LogDispatcher.log("adDialogShow")

    fun onAdClick() = LogDispatcher.log("adDialogClick")
}
