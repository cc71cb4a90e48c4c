/*
 * Collects settings in fields and makes a new GradientDrawable on each build, so one builder can
 * make several drawables.
 */
package app.drawable.shape.builder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/** Builds a shape drawable: its outline, fill colour (a colour string such as "#RRGGBB") and corner radius. */
class ShapeDrawableBuilder {

    private var shape = Shape.RECTANGLE
    private var solidColor: String? = null
    private var cornerRadius = 0f

    fun shape(shape: Shape) {
        this.shape = shape
    }

    fun solidColor(color: String) {
        solidColor = color
    }

    fun cornerRadius(radius: Float) {
        cornerRadius = radius
    }

    fun build(): Drawable = GradientDrawable().apply {
        shape = when (this@ShapeDrawableBuilder.shape) {
            Shape.RECTANGLE -> GradientDrawable.RECTANGLE
        }
        // Color.parseColor throws IllegalArgumentException on an unknown string, so a bad colour
        // fails in build, not in solidColor. With no colour set, the fill is left unset. The
        // radius is in pixels.
        solidColor?.let { setColor(Color.parseColor(it)) }
        cornerRadius = this@ShapeDrawableBuilder.cornerRadius
    }
}
