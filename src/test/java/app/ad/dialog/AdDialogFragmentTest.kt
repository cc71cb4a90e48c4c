/*
 * Checks that a CachedViewFragment which asks for an ad holds its result until the dismiss ad is
 * over. The global ad value is cleared, the dialog is shown and given a result, and dismissing it
 * emits nothing yet. The ad activity that the dismiss starts is then built from the started intent
 * and destroyed. After that, the held result is delivered and the dialog is gone.
 */
package app.ad.dialog

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.ad.ui.databinding.StringExtensions
import app.ads.wrapper.AdManager
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDialogFragmentTest {

    /**
     * shouldShowAd returning true is what sends the dismiss through the ad page.
     */
    class RewardDialog : CachedViewFragment<Int>() {
        override fun shouldShowAd() = true
        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
            StringExtensions.inflate(inflater, container, false)
    }

    @Test
    fun resultIsHeldBackUntilTheDismissAdEnds() {
        AdManager.getInstance().value = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RewardDialog()
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "reward").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        dialog.setResult(5)
        dialog.dismissAllowingStateLoss()
        assertEquals(emptyList<Int>(), results)

        // the interstitial page answers no fill; then the held result goes out and the dialog closes
        val app = RuntimeEnvironment.getApplication()
        val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        ad.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(5), results)
        assertTrue(activity.supportFragmentManager.fragments.none { it is RewardDialog })
    }
}
