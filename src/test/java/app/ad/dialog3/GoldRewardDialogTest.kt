/*
 * Checks that GoldRewardDialog credits its amount to the wallet as soon as it is shown. Its
 * confirm button is enabled only after a four-second countdown on the test clock. The wallet's
 * balance is loaded first and waited for on the main thread, so the value read before the show is
 * the real starting point. The dialog shows the amount with a plus sign, and a confirm click emits
 * -2.
 */
package app.ad.dialog3

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.activity.lifecycle.ActivityTracker
import app.ad.R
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
class GoldRewardDialogTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun goldRewardCreditsTheWalletAndConfirmsAfterItsCountdown() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // the wallet loads its balance off the main thread: wait for it
        Wallet.instance.getBalance()
        assertTrue(TestServers.awaitMain { Wallet.instance.balanceState.value != null })
        // Read only after the load, so the expected credit is measured from the loaded balance.
        val before = Wallet.instance.getBalance()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the tracker is registered with the first test's application only: tell it the page in front
        ActivityTracker.getInstance().onActivityResumed(activity)
        // 5f is shown as +5.0, the float's default text with a sign in front.
        val dialog = GoldRewardDialog.newInstance(5f)
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "gold").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        val confirm = dialog.requireView().findViewById<TextView>(R.id.confirmButton)
        assertEquals("+5.0", dialog.requireView().findViewById<TextView>(R.id.amountText).text.toString())
        // The balance must rise by 5, within 0.001 to allow for float rounding.
        assertEquals(before + 5f, Wallet.instance.getBalance(), 0.001f)
        assertFalse(confirm.isEnabled)

        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
    }
}
