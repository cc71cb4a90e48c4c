package com.dn.dg

import android.app.ActivityThread
import android.content.Context

/**
 * Stands in for SafeSDK (com.dn.dg), the device-safety SDK, which is not served. Only what the app
 * reads is here: the application context the SDK holds, which is the running application's.
 */
object SafeSDK {

    val context: Context
        get() = ActivityThread.currentApplication()
}
