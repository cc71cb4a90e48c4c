package app.base.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A rectangle of one [color] whose corners [setRadius] rounds. */
class RoundedDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        shape = RECTANGLE
        setColor(color)
    }

    /** Rounds each corner by [radius] pixels. */
    fun setRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }
}
