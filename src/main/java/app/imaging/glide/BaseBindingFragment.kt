package app.imaging.glide

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

/** One Glide image request and its options (as Glide's generated GlideRequest). */
class BaseBindingFragment<T>(private var request: RequestBuilder<T>) {

    fun centerCrop(): BaseBindingFragment<T> = apply { request = request.centerCrop() }

    fun circleCrop(): BaseBindingFragment<T> = apply { request = request.circleCrop() }

    fun override(width: Int, height: Int): BaseBindingFragment<T> = apply { request = request.override(width, height) }

    fun placeholder(resourceId: Int): BaseBindingFragment<T> = apply { request = request.placeholder(resourceId) }

    fun error(resourceId: Int): BaseBindingFragment<T> = apply { request = request.error(resourceId) }

    /** Locks the options set so far (Glide's lock): the request is ready to load. */
    fun prepare(): BaseBindingFragment<T> = apply { request = request.lock() }

    fun into(view: ImageView) = request.into(view)
}
