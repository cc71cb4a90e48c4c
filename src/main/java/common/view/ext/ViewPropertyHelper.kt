/*
 * Thin setters that Java code calls as static methods.
 */
package common.view.ext

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** Sets view properties from Java-style calls. */
object ViewPropertyHelper {

    /** visibility is View.VISIBLE, View.INVISIBLE or View.GONE */
    @JvmStatic
    fun setViewVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * JvmStatic makes each helper a real static, callable from Java without INSTANCE.
     */
    @JvmStatic
    fun setTextColor(view: TextView, @ColorInt color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    fun setBackgroundResource(view: View, @DrawableRes resId: Int) {
        view.setBackgroundResource(resId)
    }
}
