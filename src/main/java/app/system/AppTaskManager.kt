package app.system

import android.app.ActivityManager
import android.content.Context
import app.common.context.AppContextHolder

/** Ends the background processes of the other apps the system lets this one see. */
object AppTaskManager {

    /** Returns the packages whose background processes were asked to end. */
    fun killBackgroundApps(): List<String> {
        val context = AppContextHolder.appContext()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val own = context.packageName
        val packages = manager.runningAppProcesses.orEmpty()
            .flatMap { it.pkgList?.toList().orEmpty() }
            .filter { it != own }
            .distinct()
        packages.forEach { manager.killBackgroundProcesses(it) }
        return packages
    }
}
