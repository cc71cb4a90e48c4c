package app.util

import android.content.Context
import android.content.pm.PackageManager

/** Whether an APK's package is installed on the phone (its file is then no longer needed). */
object UsageChecker {

    fun isInUse(context: Context, packageName: String): Boolean {
        if (packageName.isEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
