/*
 * Checks that the "/phrase/main" route resolves to PhraseMainActivity, and that launching it
 * paints a white status bar before ARouter refuses the routed fragment's path with a
 * HandlerException.
 */
package app.phrase

import android.content.Intent
import android.graphics.Color
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhraseMainActivityTest {

    @Test
    fun routeOpensTheHostActivity() {
        val postcard = ARouter.getInstance().build("/phrase/main")
        // completion fills in the postcard's destination from the route table without starting
        // anything, so the destination can be asserted and then reused for the Intent.
        LogisticsCenter.completion(postcard)
        assertEquals(PhraseMainActivity::class.java, postcard.destination)
        val controller = Robolectric.buildActivity(
            PhraseMainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), postcard.destination)
        )
        // The routed fragment's path is a hidden string, which stays empty here: ARouter refuses it
        // after the activity painted its status bar.
        val failure = runCatching { controller.setup() }.exceptionOrNull()
        // runCatching turns the thrown failure into a value, and the controller still holds the
        // created activity, so its window can be inspected afterwards.
        assertTrue(failure is HandlerException)
        assertEquals(Color.WHITE, controller.get().window.statusBarColor)
    }
}
