/*
 * Forwards image loads to the strategy held in its ValueHolder value and returns false when none
 * is set. A missing strategy is logged through DefaultLogger and, when a callback is given,
 * reported to it as a Resource carrying a message. Both convenience methods pass the single
 * placeholder as placeholder and fallback. One shared instance is built lazily on first access
 * through instance or get().
 */
package app.image.loader

import android.graphics.Bitmap
import android.widget.ImageView
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.ui.holder.ValueHolder

/**
 * Image loading facade over the [ImageLoadStrategy] held in its [ValueHolder].
 *
 * Calls are delegated to the held strategy; without one they return false.
 */
class ImageLoader : ValueHolder<ImageLoadStrategy>(), ImageLoadStrategy {

    /**
     * Reads value afresh on each call, so a strategy set later is picked up; when it is absent
     * this logs, notifies the optional callback and returns null.
     */
    fun resolveStrategy(callback: AdCallback<Resource<Bitmap>>? = null): ImageLoadStrategy? {
        var imageLoader = value
        if (imageLoader == null) {
            DefaultLogger.info(
                ByteStringDecryptor.decrypt(byteArrayOf(), 66),
                StringDecoder.decode(byteArrayOf(), 109)
            )
            imageLoader = null
            callback?.accept(Resource.create(message = StringDecoder.decode(byteArrayOf(), 81)))
        }
        return imageLoader
    }

    override fun loadWithFallback(view: ImageView, model: Any, placeholder: Int, fallback: Int, width: Int, height: Int): Boolean {
        val imageLoader = resolveStrategy() ?: return false
        return imageLoader.loadWithFallback(view, model, placeholder, fallback, width, height)
    }

    override fun loadImage(view: ImageView, model: Any, placeholder: Int, fallback: Int, width: Int, height: Int): Boolean {
        val imageLoader = resolveStrategy() ?: return false
        return imageLoader.loadImage(view, model, placeholder, fallback, width, height)
    }

    /**
     * With the defaults, 0 goes in as placeholder, fallback, width and height.
     */
    fun loadWithPlaceholder(view: ImageView, model: Any, placeholder: Int = 0, width: Int = 0, height: Int = 0): Boolean {
        return loadWithFallback(view, model, placeholder, placeholder, width, height)
    }

    fun loadWithDefaults(view: ImageView, model: Any, placeholder: Int = 0, width: Int = 0, height: Int = 0): Boolean {
        return loadImage(view, model, placeholder, placeholder, width, height)
    }

    companion object {

        val instance: ImageLoader
            get() = lazy.value

        /**
         * The lazy delegate is synchronized by default, so concurrent first calls still share one
         * instance.
         */
        private val lazy: Lazy<ImageLoader> = lazy { ImageLoader() }

        init {
            StringDecoder.decode(byteArrayOf(), 199)
        }

        fun get(): ImageLoader = instance
    }
}
