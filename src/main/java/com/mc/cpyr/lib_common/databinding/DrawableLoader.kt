package com.mc.cpyr.lib_common.databinding

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.common.context.AppContextHolder
import com.github.forjrking.drawable.Shape

/**
 * Builds shape drawables: corner radius and a gradient of up to three colours, given as colour
 * strings or colour resources; an empty string or a resource of -1 leaves that colour out.
 */
object DrawableLoader {

    fun newBuilder(shape: Shape): Builder = Builder(shape)

    /** [newBuilder] under the name the generated bindings call. */
    @JvmStatic
    fun shape(shape: Shape): Builder = Builder(shape)

    enum class GradientAngle(val orientation: GradientDrawable.Orientation) {
        LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT)
    }

    class Builder(private val shape: Shape) {
        private var radius = 0f
        private var angle = GradientAngle.LEFT_RIGHT
        private var colors = IntArray(0)

        fun cornerRadius(radius: Float): Builder = apply { this.radius = radius }

        /** [cornerRadius] under the name the generated bindings call. */
        fun corners(radius: Float): Builder = cornerRadius(radius)

        /** One colour, given as a colour string, that fills the shape. */
        fun solidColor(color: String): Builder = apply {
            colors = intArrayOf(android.graphics.Color.parseColor(color))
        }

        fun gradientColors(angle: GradientAngle, start: String, center: String, end: String): Builder = apply {
            this.angle = angle
            colors = listOf(start, center, end).filter { it.isNotEmpty() }
                .map { android.graphics.Color.parseColor(it) }.toIntArray()
        }

        fun gradientColorRes(angle: GradientAngle, start: Int, center: Int, end: Int): Builder = apply {
            this.angle = angle
            val context = AppContextHolder.context
            colors = listOf(start, center, end).filter { it != -1 }
                .map { ContextCompat.getColor(context, it) }.toIntArray()
        }

        fun build(): Drawable {
            val drawable = GradientDrawable()
            drawable.shape = when (shape) {
                Shape.RECTANGLE -> GradientDrawable.RECTANGLE
            }
            drawable.cornerRadius = radius
            drawable.orientation = angle.orientation
            when (colors.size) {
                0 -> {}
                1 -> drawable.setColor(colors[0])
                else -> drawable.colors = colors
            }
            return drawable
        }
    }
}
