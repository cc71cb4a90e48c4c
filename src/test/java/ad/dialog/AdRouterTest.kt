/*
 * Runs ad dialogs in a Robolectric activity with no ad source set, or with a recording one, and
 * checks what callers get: an ERROR status, a -2 result, the dialog removed from the fragment
 * manager, and the same ad asked for again after the activity is recreated.
 */
package ad.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.wrapper.AdManager
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RecordingAds

@RunWith(RobolectricTestRunner::class)
class AdRouterTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // The ad manager's source is cleared before each test, so a source left by another test
        // cannot fill the ad.
        AdManager.getInstance().value = null
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun routedAdDialogWithoutFillAnswersErrorAndCloses() {
        val statuses = mutableListOf<AdStatus>()
        AdRouter.launch("video", activity.supportFragmentManager, true, AdCallback { statuses.add(it.status) })
        // Idling the main looper runs the posted fragment work, after which the dialog must
        // already be gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdDialogFragment })
    }

    @Test
    fun notDismissibleDialogWithNothingCachedPreloadsAndClosesWithMinusTwo() {
        val statuses = mutableListOf<AdStatus>()
        val results = mutableListOf<Int>()
        // The AdArgs flags are passed by position; with nothing cached the dialog is expected to
        // send -2 to its result stream and ERROR to the callback, then close.
        AdDialogFragment.create(AdDialogFragment.AdArgs("video", false, false, false), AdCallback { statuses.add(it.status) })
            .showForResult(activity.supportFragmentManager, "ad")
            .subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdDialogFragment })
    }

    @Test
    fun aDialogRebuiltAfterRotationAsksForTheSameAd() {
        val ads = RecordingAds().also { AdManager.getInstance().value = it }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AdRouter.launch("video", controller.get().supportFragmentManager, true, AdCallback { })
        shadowOf(Looper.getMainLooper()).idle()
        // recreate rebuilds the activity and restores the dialog fragment, and the recording
        // source is expected to see "video" once per dialog instance, twice in all.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The source is cleared before the assertion, so a failing check does not leave it set for
        // later tests.
        AdManager.getInstance().value = null
        assertEquals(listOf("video", "video"), ads.asked)
    }
}
