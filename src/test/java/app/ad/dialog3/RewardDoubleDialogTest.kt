package app.ad.dialog3

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.activity.lifecycle.ActivityTracker
import app.ad.R
import app.animation.AnimationConstants
import com.airbnb.lottie.LottieCompositionFactory
import app.game.switchmap.Wallet
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RewardDoubleDialogTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun doubleRewardShowsTheLevelCreditsTheBaseAndClosesAfterItsCountdown() {
        // the finger animation's asset name is an undecoded hidden string (""): the phone's asset
        // under that name is stood for by the bundled placeholder, cached under Lottie's key for it
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the tracker is registered with the first test's application only: tell it the page in front
        ActivityTracker.getInstance().onActivityResumed(activity)
        LottieCompositionFactory.fromRawResSync(activity, AnimationConstants.DEFAULT_RES, "asset_")
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Wallet.instance.getBalance()
        assertTrue(TestServers.awaitMain { Wallet.instance.balanceState.value != null })
        val before = Wallet.instance.getBalance()
        val dialog = RewardDoubleDialog.newInstance(3f)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "double").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        // the multiple is the wallet's rolled level
        assertTrue(view.findViewById<TextView>(R.id.multipleText).text.toString().toInt() >= 1)
        assertEquals(before + 3f, Wallet.instance.getBalance(), 0.001f)
        val close = view.findViewById<View>(R.id.closeView)
        assertEquals(View.GONE, close.visibility)

        // "double" asks for a reward video; none fills, so the dialog stays with its button off
        val double = view.findViewById<TextView>(R.id.doubleButton)
        double.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(double.isEnabled)
        assertTrue(dialog.isAdded)

        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
    }
}
