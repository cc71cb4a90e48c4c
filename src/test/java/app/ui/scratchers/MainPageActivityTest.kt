/*
 * Checks that the ARouter path for the scratchers main page resolves to MainPageActivity. It also
 * checks that launching the activity paints the status bar colour even though setup ends in a
 * HandlerException.
 */
package app.ui.scratchers

import android.content.Intent
import androidx.core.content.ContextCompat
import app.device.R
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainPageActivityTest {

    @Test
    fun routeOpensTheScratchersHost() {
        val postcard = ARouter.getInstance().build("/scratchers/pages/main")
        // completion fills the postcard's destination from ARouter's route table; an unregistered
        // path would throw here instead of reaching the assertion.
        LogisticsCenter.completion(postcard)
        assertEquals(MainPageActivity::class.java, postcard.destination)
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainPageActivity::class.java, Intent(context, postcard.destination))
        // The hosted fragment's path is a hidden string, empty here: ARouter refuses it after the
        // activity painted its status bar.
        val failure = runCatching { controller.setup() }.exceptionOrNull()
        // runCatching keeps the failure as a value, so the activity can still be read through the
        // controller.
        assertTrue(failure is HandlerException)
        assertEquals(ContextCompat.getColor(context, R.color.statusBarColor), controller.get().window.statusBarColor)
    }
}
