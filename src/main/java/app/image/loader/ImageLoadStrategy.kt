package app.image.loader

import android.widget.ImageView

/**
 * Strategy for loading images into an [ImageView].
 */
interface ImageLoadStrategy {

    fun loadWithFallback(view: ImageView, model: Any, placeholder: Int, fallback: Int, width: Int, height: Int): Boolean

    fun loadImage(view: ImageView, model: Any, placeholder: Int, fallback: Int, width: Int, height: Int): Boolean
}
