/*
 * Checks that CountdownDialog hides its reward button until four seconds pass, then closes with -2
 * when it is clicked. Computation ticks come from a TestScheduler and io work runs on the
 * trampoline. This ties the countdown to the test clock during the show, so advancing the clock
 * four seconds releases the button. The tracker is told the front activity, as in the other
 * dialog3 tests.
 */
package app.ad.dialog3

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.activity.lifecycle.ActivityTracker
import app.ad.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountdownDialogTest {

    /**
     * Resets the RxJava plugins so both handlers swapped below go back to default after the test.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun giftBagShowsTheRewardButtonAfterFourTicksAndClaimingClosesWithResult() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // the countdown subscribes on io: subscribe at once, so the clock holds the ticks before it advances
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the tracker is registered with the first test's application only: tell it the page in front
        ActivityTracker.getInstance().onActivityResumed(activity)
        val dialog = CountdownDialog.newInstance()
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "countdown").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val reward = dialog.requireView().findViewById<View>(R.id.rewardButton)
        assertEquals(View.GONE, reward.visibility)

        // Advancing the clock runs every tick due within four seconds at once; draining the looper
        // then applies the view updates they post.
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, reward.visibility)

        reward.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
    }
}
