/*
 * Reads the app's version name from its own package info, empty when none is set, and its label
 * from the application info.
 */
package app.util

import android.content.Context

/**
 * 应用自身的信息：版本名与显示名。
 */
object AppInfoUtil {

    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun displayName(context: Context): CharSequence =
        context.applicationInfo.loadLabel(context.packageManager)
}
