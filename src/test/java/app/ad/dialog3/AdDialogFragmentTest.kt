/*
 * Walks the dialog3 AdDialogFragment from its countdown text, through a tapped full-screen ad, to
 * its close control. The computation scheduler is swapped for a TestScheduler so seconds are
 * advanced by hand, and the tracker is told which activity is in front. A tap disables the image
 * and starts the ad activity; building and destroying that activity from the started intent gives
 * the error toast. After four seconds of test time the close control shows, and clicking it emits
 * -2.
 */
package app.ad.dialog3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.activity.lifecycle.ActivityTracker
import app.ad.R
import com.vellafen.api.biz.ad.AdActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdDialogFragmentTest {

    /**
     * Restores the default scheduler handlers so the test clock does not carry into later tests.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun tapPlaysAFullScreenAdWhoseErrorIsToldAndCloseAppearsAfterFourTicks() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the tracker is registered with the first test's application only: tell it the page in front
        ActivityTracker.getInstance().onActivityResumed(activity)
        // The argument 10 is the number the countdown text shows first.
        val dialog = AdDialogFragment.newInstance(10)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "tap").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals("10", view.findViewById<TextView>(R.id.countdownText).text.toString())

        val image = view.findViewById<View>(R.id.imageView)
        image.performClick()
        // With the image disabled after one tap, a second tap cannot start another ad.
        assertFalse(image.isEnabled)
        // the ad page opens; no ad fills, so it closes with ERROR and the dialog tells it
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.ad_error), ShadowToast.getTextOfLatestToast())

        val close = view.findViewById<View>(R.id.closeView)
        assertEquals(View.GONE, close.visibility)
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
    }
}
