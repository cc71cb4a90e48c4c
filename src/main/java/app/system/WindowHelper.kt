/*
 * Configures an activity window for edge-to-edge or immersive display, and reads the status bar
 * height and the keyguard lock state. transparentWindow and hideSystemUi return the object so
 * calls can be chained. Both finish by turning on short-edges cutout mode on Android P and later.
 * The object keeps no state of its own.
 */
package app.system

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import kotlin.math.roundToInt

object WindowHelper {
    @JvmStatic
    val instance: WindowHelper get() = this


    /**
     * Makes the status bar transparent first, then turns on cutout mode.
     */
    fun transparentWindow(window: Window): WindowHelper {
        setTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    /**
     * Enable LayoutInDisplayCutout "shortEdges" mode on Pie+.
     * This allows the content area to extend into the cutout area.
     */
    private fun enableCutoutMode(window: Window) {
        // On versions below P the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES = 1
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The modified params are assigned back so the window applies the new cutout mode.
            window.attributes = params
        }
    }


    /**
     * Hide navigation bar and status bar.
     * Also enables cutout shortEdges mode so content fills into the cutout area.
     */
    fun hideSystemUi(window: Window): WindowHelper {
        // Assigning replaces all earlier flags, so LAYOUT_STABLE set by transparentWindow is lost
        // if this runs afterwards; with IMMERSIVE_STICKY, bars shown by a swipe hide again on
        // their own.
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        enableCutoutMode(window)
        return this
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            // getIdentifier returns 0 when the resource is absent, which leaves result at 0.
            val resId = Resources.getSystem()
                .getIdentifier(
                    StringDecoder.decode(byteArrayOf(), 125),
                    StringDecoder.decode(byteArrayOf(), 47),
                    StringDecoder.decode(byteArrayOf(), 61)
                )
            if (resId > 0) {
                val contextResult = context.resources
                    .getDimensionPixelSize(resId)
                var systemResult = Resources.getSystem()
                    .getDimensionPixelSize(resId)
                // Rescale the context size by the density ratio when the system size is smaller
                if (systemResult < contextResult) {
                    val density = context.resources.displayMetrics.density
                    // For example, a context size of 72px with context density 3.0 and system
                    // density 2.0 gives 72 * 2.0 / 3.0 = 48px.
                    systemResult = (contextResult * Resources.getSystem().displayMetrics.density /
                            density).roundToInt()
                }
                result = systemResult
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        // Stays 0 when the identifier is missing or the lookup throws NotFoundException.
        return result
    }

    private fun setTransparentStatusBar(window: Window) {
        // Lollipop and later draw content behind a transparent bar; KitKat uses the translucent
        // flag instead, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            val view = window.decorView
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    fun isKeyguardLocked(context: Context): Boolean {
        // The as? cast gives null for a service of another type, and the method then reports
        // false.
        val keyguardManager = context.getSystemService(ByteStringDecryptor.decryptString(byteArrayOf(), 248)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
