package app.proxy.control

import app.bootstrap.SdkManager

/** Whether the app runs restricted: before the user's privacy consent, config refreshes stay off. */
object StateChecker {
    val isRestricted: Boolean
        get() = !SdkManager.checkPermissionFlag()
}
