/*
 * Image view that waits until layout to load its URL, so the request can use the laid-out size.
 * setImageUrl stores a new URL, clears the started flag and requests a layout. onLayout then
 * starts at most one load for each URL.
 */
package app.ads.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.android.util.DensityUtils
import app.codec.StringDecoder
import app.image.loader.ImageLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * 封面图：在 **onLayout** 里、在已拿到布局宽高后再发起加载，并随 [imageUrl] 变化重置。
 */
class AsyncImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** 是否已为当前 [imageUrl] 发起加载；地址改变时重置。 */
    private var loadStarted = AtomicBoolean(false)

    fun setImageUrl(url: String) {
        // Calls with the same URL are ignored, so a load already under way is not restarted.
        if (url != imageUrl) {
            imageUrl = url
            loadStarted.set(false)
            requestLayout()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        // Returns before the flag is set, so a URL given later will still load.
        if (imageUrl.isEmpty()) return
        // Only the first layout after a URL change gets past this point, and later layouts return
        // here.
        if (!loadStarted.compareAndSet(false, true)) return

        // Either side being positive is enough, and the request is a square of the larger side, so
        // 300×200 becomes 300×300 and 0×200 becomes 200×200.
        if (w > 0 || h > 0) {
            val side = max(w, h)
            ImageLoader.get().loadWithPlaceholder(
                this,
                imageUrl,
                0,
                side,
                side
            )
        } else {
            // 宽高尚未就绪时的安全尺寸，避免零尺寸请求
            val fw: Int = DensityUtils.dpToPx(360f)
            val fh: Int = DensityUtils.dpToPx(640f)
            ImageLoader.get().loadWithPlaceholder(
                this,
                imageUrl,
                0,
                fw,
                fh
            )
        }
    }

    /** 当前要加载的图片地址。 */
    private var imageUrl: String = ""

    companion object {
        init {
            // Decoded once when the class is loaded; the result is unused.
            StringDecoder.decode(byteArrayOf(), 221)
        }
    }
}
