/*
 * Passes a drawable resource id straight to the view's own setBackgroundResource.
 */
package app.ui.style

import android.view.View
import androidx.annotation.DrawableRes

/** Styles the dialogs' views. */
object ViewStyler {
    fun setBackgroundResource(view: View, @DrawableRes resId: Int) {
        view.setBackgroundResource(resId)
    }
}
