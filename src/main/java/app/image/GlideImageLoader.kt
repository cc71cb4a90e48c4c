/*
 * Loads an image source into an ImageView through ImageRequests, with size, placeholder and error
 * settings applied before the request runs. Both strategy methods go through loadInto to build the
 * request and applyOptions to set it up. They differ only in the crop they apply last, and both
 * always return true.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadStrategy
import app.imaging.glide.BaseBindingFragment
import app.imaging.glide.ImageRequests

class GlideImageLoader : ImageLoadStrategy {


    override fun loadImage(
        view: ImageView, source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, source) { builder, options ->
            applyOptions(builder, width, height, placeholderRes, errorRes)
            builder.centerCrop()
        }
        return true
    }

    override fun loadWithFallback(
        view: ImageView, source: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, source) { builder, options ->
            applyOptions(builder, width, height, placeholderRes, errorRes)
            builder.circleCrop()
        }
        return true
    }

    /**
     * Builds the request from the view's context and passes the same object to block as both
     * builder and options. Block must finish configuring it before prepare and into run.
     */
    fun loadInto(
        view: ImageView,
        source: Any,
        block: (
            builder: BaseBindingFragment<Drawable>,
            options: BaseBindingFragment<Drawable>
        ) -> Unit
    ) {
        val requestManager = ImageRequests.with(view.context)

        val drawable =
            requestManager
                .load(source)

        val options = drawable

        block(drawable, options)

        drawable.prepare()
        drawable.into(view)
    }

    fun applyOptions(
        builder: BaseBindingFragment<*>,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        // The size is overridden only when both sides are positive, so 0 by 200 leaves the size
        // unset.
        if (width > 0 && height > 0) {
            builder.override(width, height)
        }

        // A resource id of 0 means none was given, so the default resource is used instead.
        if (placeholderRes != 0) {
            builder.placeholder(placeholderRes)
        } else {
            builder.placeholder(ImageDefaults.DEFAULT_RES)
        }

        if (errorRes != 0) {
            builder.error(errorRes)
        } else {
            builder.error(ImageDefaults.DEFAULT_RES)
        }
    }

}
