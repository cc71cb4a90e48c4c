/*
 * Checks the shared image loader: with the strategy installed at app start it loads a drawable
 * resource into an ImageView, and with the strategy cleared loadWithDefaults returns false.
 */
package app.image

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import app.image.loader.ImageLoader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class GlideImageLoaderTest {

    @Test
    fun theStartInstallsGlideAndAnImageLoadsIntoItsView() {
        // MainApplication installed the Glide strategy at the start
        val view = ImageView(RuntimeEnvironment.getApplication())
        // The call includes a 48 by 48 size; true only means the load was accepted, so the
        // drawable is awaited below.
        assertTrue(ImageLoader.instance.loadImage(view, app.main.R.drawable.chat_placeholder, 0, 0, 48, 48))
        // the centre-cropped image replaces the placeholder shape
        assertTrue(TestServers.awaitMain { view.drawable is BitmapDrawable })
    }

    @Test
    fun withoutAStrategyNothingLoads() {
        val loader = ImageLoader.instance
        val strategy = loader.value
        // The strategy lives in a shared singleton, so the finally block puts it back for later
        // tests.
        loader.value = null
        try {
            val view = ImageView(RuntimeEnvironment.getApplication())
            assertFalse(loader.loadWithDefaults(view, app.main.R.drawable.chat_placeholder))
        } finally {
            loader.value = strategy
        }
    }
}
