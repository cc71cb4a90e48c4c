/*
 * Reads the app's display label and converts dp to pixels, both through the application context
 * held by AppContextHolder.
 */
package app.animation.fly

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.TypedValue
import app.common.context.AppContextHolder

object AppUtils {
    fun getAppName(): String {
        return try {
            val pm: PackageManager = AppContextHolder.appContext.packageManager
            val info: PackageInfo = pm.getPackageInfo(AppContextHolder.appContext.packageName, 0)
            val labelRes: Int = info.applicationInfo.labelRes
            AppContextHolder.appContext.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun dpToPx(dp : Float): Float {
        // Scales by the screen density, so 10 dp on a density-2.0 display gives 20f.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            AppContextHolder.appContext.resources.displayMetrics
        )
    }
}
