/*
 * Checks that RewardDialogFragment shows its amount and turns its countdown text into the close
 * control. A Lottie composition is cached before the show so the finger animation resolves. The
 * computation scheduler is swapped for a TestScheduler before the dialog subscribes. Two seconds
 * in, the text reads 1 and stays disabled; two more seconds clear the text and enable it. A click
 * then emits -2 and removes the dialog.
 */
package app.ad.dialog3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.R
import app.activity.lifecycle.ActivityTracker
import app.animation.AnimationConstants
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardDialogFragmentTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun rewardShowsTheAmountAndItsCountdownTurnsIntoTheCloseControl() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityTracker.getInstance().onActivityResumed(activity)
        // the finger animation's asset name is an undecoded hidden string (""): the bundled
        // placeholder stands for it, cached under Lottie's key for that name
        LottieCompositionFactory.fromRawResSync(activity, AnimationConstants.DEFAULT_RES, "asset_")
        val clock = TestScheduler()
        // Set after the activity is built but before the show, so the dialog's countdown runs on
        // the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The amount 2.5 is shown as +2.5.
        val dialog = RewardDialogFragment(2.5f)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "reward").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("+2.5", view.findViewById<TextView>(R.id.rewardText).text.toString())
        val countdown = view.findViewById<TextView>(R.id.countdownText)
        assertFalse(countdown.isEnabled)

        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", countdown.text.toString())
        assertFalse(countdown.isEnabled)

        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(countdown.isEnabled)
        // Once the count is done the text is emptied, and the control then acts as the close
        // button.
        assertEquals("", countdown.text.toString())
        countdown.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
        assertFalse(dialog.isAdded)
    }
}
