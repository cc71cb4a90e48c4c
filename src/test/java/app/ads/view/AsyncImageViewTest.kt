/*
 * Checks that AsyncImageView defers loading its URL until it is laid out, then loads once at a
 * square size. The test swaps ImageLoader's strategy for one that records each loadWithFallback
 * call, and restores the previous strategy in finally so later tests get it back.
 */
package app.ads.view

import android.widget.ImageView
import app.image.loader.ImageLoadStrategy
import app.image.loader.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AsyncImageViewTest {

    @Test
    fun theCoverLoadsOnceLaidOutAtItsLongerSide() {
        val loads = mutableListOf<Triple<Any, Int, Int>>()
        val loader = ImageLoader.get()
        val strategy = loader.value
        loader.value = object : ImageLoadStrategy {
            override fun loadWithFallback(view: ImageView, model: Any, placeholder: Int, fallback: Int, width: Int, height: Int): Boolean =
                loads.add(Triple(model, width, height))
            override fun loadImage(view: ImageView, model: Any, placeholder: Int, fallback: Int, width: Int, height: Int) = false
        }
        try {
            val view = AsyncImageView(RuntimeEnvironment.getApplication())
            view.setImageUrl("http://127.0.0.1/cover.png")
            // Nothing loads before layout, because the view has no size yet.
            assertEquals(0, loads.size)
            view.layout(0, 0, 100, 200)
            // A second layout with the same bounds must not start another load.
            view.layout(0, 0, 100, 200)
            // A 100 by 200 layout asks for 200 by 200: the longer side is used for both width and
            // height.
            assertEquals(listOf(Triple<Any, Int, Int>("http://127.0.0.1/cover.png", 200, 200)), loads)
        } finally {
            loader.value = strategy
        }
    }
}
