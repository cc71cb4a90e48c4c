/*
 * Sets an image view's picture from its icon style, one drawable resource per style; the when is
 * an expression with no else branch, so a new style needs a branch here to compile.
 */
package ui.image.style

import android.widget.ImageView
import app.award.IconStyle
import app.running.common.ui.res.R

/** Gives a row's icon the picture of its style. */
object ViewStyler {
    fun applyStyle(view: ImageView, style: IconStyle) {
        view.setImageResource(
            when (style) {
                IconStyle.SELECTED -> R.drawable.award_icon_selected
                IconStyle.NORMAL -> R.drawable.award_icon_normal
                IconStyle.ENABLED -> R.drawable.award_icon_enabled
                IconStyle.DISABLED -> R.drawable.award_icon_disabled
            }
        )
    }
}
