/*
 * Shows toasts that use a custom layout, centered on screen, with the application context from
 * AppContextProvider. Each public method leads to showWithGravity: showResId looks up the text
 * through TextHelper, show uses the short duration, and showWithDuration drops null text.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.core.AppContextProvider
import app.json.TextHelper
import app.R

object ToastHelper {
    /**
     * Lets Java callers reach the singleton through a static getter that returns the same object.
     */
    @JvmStatic
    val instance: ToastHelper get() = this

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun showWithDuration(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        // Null text is ignored, so no toast appears.
        if (text == null) return
        showWithGravity(text, Gravity.CENTER, duration)
    }

    fun show(text: CharSequence?) {
        showWithDuration(text)
    }

    fun showResId(resId: Int) {
        show(TextHelper.getText(resId))
    }

    private fun showWithGravity(text: CharSequence, gravity: Int, duration: Int) {
        Toast(AppContextProvider.appContext).apply {
            // The toast layout's root view is the TextView itself
            view = LayoutInflater.from(AppContextProvider.appContext)
                .inflate(R.layout.toast, null).apply {
                    (this as TextView).text = text
                }
            setDuration(duration)
            setGravity(gravity, 0, 0)
            show()
        }
    }
}
