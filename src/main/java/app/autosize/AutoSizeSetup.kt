/*
 * Configures AutoSize before each activity is adapted. The listener stores the activity's current
 * screen size and picks a 640x360 dp design in landscape or 360x640 dp otherwise, so the design's
 * long side follows the screen's long side. init registers that listener first and then excludes
 * each loadable listed activity class from adaptation.
 */
package app.autosize

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeSetup {

    fun init() {
        setupAdaptListener()
        cancelAdaptActivities()
    }

    fun setupAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(object : onAdaptListener {

            override fun onAdaptBefore(target: Any?, activity: Activity) {
                // The size is read again on every adaptation, so rotation and window changes are
                // picked up; index 0 is width and index 1 is height.
                AutoSizeConfig.getInstance()
                    .setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
                AutoSizeConfig.getInstance()
                    .setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
                // Any orientation other than landscape, including undefined, falls through to the
                // portrait design.
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance()
                        .setDesignWidthInDp(640)
                        .setDesignHeightInDp(360)
                } else {
                    AutoSizeConfig.getInstance()
                        .setDesignWidthInDp(360)
                        .setDesignHeightInDp(640)
                }
            }

            override fun onAdaptAfter(target: Any?, activity: Activity) {
            }
        })
    }

    fun getActivityClasses(): List<Class<*>?> {
        return getActivityNames().map {
            try {
                // Only Exception subclasses are caught, so a name that fails to load becomes a
                // null entry, while Errors such as a failed static initializer still propagate.
                Class.forName(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns an empty list, so as written cancelAdaptActivities registers no exclusions.
     */
    fun getActivityNames(): List<String> = listOf()

    fun cancelAdaptActivities() {
        getActivityClasses().forEach {
            if (it != null) {
                // Null entries from names that failed to load are skipped by the check above.
                AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(it)
            }
        }
    }
}
