package ui.view.ext

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Sets the text colour of [view] from the colour resource [id]. */
fun setTextColorResource(view: TextView, @ColorRes id: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, id))
}
