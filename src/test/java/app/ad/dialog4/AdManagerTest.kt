/*
 * Tests AdManager's two entry points: showAd into a container and loadAd for a full-screen ad.
 * Each runs against a fresh FragmentActivity, with the shared loader cleared in setUp so nothing
 * can fill. Each test collects the AdStatus values its callback receives and expects exactly one
 * ERROR.
 */
package app.ad.dialog4

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.ads.wrapper.AdManager as AdProvider

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // Cleared before each test so that a loader left by another test cannot fill these
        // requests.
        AdProvider.getInstance().value = null
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun adInAContainerWithoutFillReportsError() {
        val statuses = mutableListOf<AdStatus>()
        AdManager.showAd("banner", FrameLayout(activity), activity, AdManager.createViewHolder()) { statuses.add(it) }
        // The list is checked right after showAd returns, without idling the looper, so the ERROR
        // is delivered within the call.
        assertEquals(listOf(AdStatus.ERROR), statuses)
    }

    @Test
    fun fullScreenAdOpensTheAdPageAndForwardsItsErrorAsStatus() {
        val statuses = mutableListOf<AdStatus>()
        AdManager.loadAd("video", activity.supportFragmentManager) { statuses.add(it) }
        val app = RuntimeEnvironment.getApplication()
        // loadAd does not answer at once. It starts AdActivity, and the test builds that started
        // intent into a running page.
        val page = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Destroying the page with nothing filled makes it report. After the looper idles, that
        // report reaches loadAd's callback as ERROR.
        page.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.ERROR), statuses)
    }
}
