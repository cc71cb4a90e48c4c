package com.dn.dg

import android.app.ActivityThread
import android.content.Context

/**
 * Stands in for SafeSDK (com.dn.dg), the device-safety SDK, which is not served. Only what the app
 * reads is here: the application context the SDK holds, which is the running application's, and its
 * risk checks, which answer as the SDK does for a device it flags nothing on.
 */
object SafeSDK {

    val context: Context
        get() = ActivityThread.currentApplication()

    fun isRiskEnvironment(context: Context): Boolean = false

    fun isDebugged(): Boolean = false

    fun isRiskRegion(): Boolean = false
}
