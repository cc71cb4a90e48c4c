package oOo00ooO.oo00o00.o00OOO0.o00OOO0

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.github.forjrking.drawable.Shape

/**
 * Background builder under an obfuscated name: [o0ooO] sets the shape, [oOo00ooO] the solid colour
 * (a colour string; one that does not parse leaves the shape unfilled), [oooOOoOo] the corner radius
 * in pixels, and [o00OOO0] builds the drawable.
 */
class o000Oooo {
    private var shape: Shape = Shape.RECTANGLE
    private var solidColor: Int? = null
    private var cornerRadius: Float = 0f

    fun o0ooO(shape: Shape) = apply { this.shape = shape }

    fun oOo00ooO(color: String) = apply { solidColor = runCatching { Color.parseColor(color) }.getOrNull() }

    fun oooOOoOo(radius: Float) = apply { cornerRadius = radius }

    fun o00OOO0(): Drawable = GradientDrawable().apply {
        shape = when (this@o000Oooo.shape) {
            Shape.RECTANGLE -> GradientDrawable.RECTANGLE
        }
        cornerRadius = this@o000Oooo.cornerRadius
        solidColor?.let { setColor(it) }
    }
}
