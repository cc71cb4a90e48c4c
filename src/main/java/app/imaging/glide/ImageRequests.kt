package app.imaging.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's Glide entry (as Glide's generated GlideApp): image requests for a context. */
object ImageRequests {

    @JvmStatic
    fun with(context: Context): Requests = Requests(Glide.with(context))

    /** A context's request manager (as the generated GlideRequests). */
    class Requests(private val manager: RequestManager) {

        fun load(source: Any?): BaseBindingFragment<Drawable> = BaseBindingFragment(manager.load(source))
    }
}
