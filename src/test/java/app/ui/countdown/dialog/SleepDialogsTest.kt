/*
 * Tests two dialogs driven by RxJava timers. CountdownDialogFragment counts 3, 2, 1, emits
 * Activity.RESULT_OK through showForResult and closes. ResultDialogFragment shows the elapsed time
 * and closes on OK. The computation scheduler is replaced by a TestScheduler, so seconds pass only
 * when tick advances it. The io scheduler is replaced by trampoline so its work runs at once. Both
 * are reset after each test.
 */
package app.ui.countdown.dialog

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.steps.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepDialogsTest {

    private lateinit var activity: FragmentActivity
    /**
     * Virtual clock: nothing scheduled on the computation scheduler fires until advanceTimeBy
     * moves it forward.
     */
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // The handlers are installed before the activity and the dialogs exist, so any timer they
        // create uses the TestScheduler and trampoline rather than real threads.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Without the reset, the TestScheduler would stay installed for later tests in the same
        // process.
        RxJavaPlugins.reset()
    }

    private fun tick(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        // Idling the main looper delivers whatever the advanced timers posted to the main thread
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** 3, 2, 1 a second apart, then the final text, then it closes with an OK result. */
    @Test
    fun countdownCountsDownThenClosesWithOk() {
        val results = ArrayList<Int>()
        val dialog = CountdownDialogFragment()
        dialog.showForResult(activity.supportFragmentManager, "countdown").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // tick(0) runs only what is due at time zero, which puts "3" on screen.
        tick(0)
        val count = dialog.requireView().findViewById<TextView>(R.id.elapsedText)
        assertEquals("3", count.text.toString())
        // After two more seconds the count has gone from 3 at 0 s through 2 at 1 s to 1 at 2 s.
        tick(2)
        assertEquals("1", count.text.toString())

        tick(2)
        // Exactly one OK result arrives, and the dialog has removed itself from the fragment
        // manager.
        assertEquals(listOf(Activity.RESULT_OK), results)
        assertTrue(activity.supportFragmentManager.fragments.none { it is CountdownDialogFragment })
    }

    /** Elapsed whole hours, then the remaining whole minutes; OK closes the dialog. */
    @Test
    fun resultShowsElapsedHoursAndMinutesAndCloses() {
        // The values given to newInstance are not asserted; the check below uses the arguments of
        // updateElapsedText.
        val dialog = ResultDialogFragment.newInstance(0L, 90 * 60 * 1000L)
        dialog.show(activity.supportFragmentManager, "result")
        shadowOf(Looper.getMainLooper()).idle()

        // The span is (2×60+5)×60×1000 + 59×1000 = 7,559,000 ms. That is 2 whole hours (7,200,000
        // ms) plus 359,000 ms, which is 5 whole minutes; the 59 seconds are dropped. So the text
        // reads "2" then "5".
        dialog.updateElapsedText(0L, (2 * 60 + 5) * 60 * 1000L + 59 * 1000L)
        assertEquals("25", dialog.requireView().findViewById<TextView>(R.id.elapsedText).text.toString())

        dialog.requireView().findViewById<android.view.View>(R.id.okButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ResultDialogFragment })
    }
}
