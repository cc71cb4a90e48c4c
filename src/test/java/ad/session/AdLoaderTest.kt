/*
 * Tests the ad loader installed as the ad manager's source: with a matching slot the load goes
 * through the queue and, with no fill, answers one ERROR carrying the default timeout; with no
 * slot list or no matching slot it returns no presenter and answers ERROR at once.
 */
package ad.session

import android.os.Looper
import android.widget.FrameLayout
import ads.container.host.HostFactory
import ads.controller.state.AdResult
import app.ad.request.AdKeyValue
import app.ad.request.AdRequestInfo
import app.ad.request.AdSlotList
import app.ads.wrapper.AdManager
import app.ads.wrapper.ServiceLocator
import app.menu.model.AdCallback
import app.menu.model.Resource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    /**
     * The source installed by each request is cleared after each test so it does not reach other
     * tests.
     */
    @After
    fun tearDown() {
        AdManager.getInstance().value = null
    }

    /**
     * Installs a fresh loader, asks it for the named ad on a host around a new frame layout, and
     * idles the main looper so queued work and answers finish before returning the presenter and
     * the collected results.
     */
    private fun request(adName: String): Pair<Any?, List<AdResult<AdRequestInfo>>> {
        val results = mutableListOf<AdResult<AdRequestInfo>>()
        AdManager.getInstance().value = AdLoader()
        val group = FrameLayout(RuntimeEnvironment.getApplication())
        val presenter = AdManager.getInstance().loadAd(AdRequestInfo(adName), HostFactory.create(group), AdCallback { results.add(it) })
        shadowOf(Looper.getMainLooper()).idle()
        return presenter to results
    }

    @Test
    fun unfilledSlotLoadsThroughTheQueueAndAnswersError() {
        ServiceLocator.instance.session.adConfigState.post(
            Resource.success(AdSlotList(listOf(AdKeyValue("splash_pos", "native", "splash"))))
        )
        val (presenter, results) = request("splash_pos")
        assertNotNull(presenter)
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
        // The default timeout is expected in the timestamp field of the answer's request data.
        assertEquals(ServiceLocator.DEFAULT_TIMEOUT_MILLIS, results[0].data?.timestamp)
    }

    @Test
    fun missingSlotListOrSlotAnswersErrorAtOnce() {
        // A resource with no data gives the missing-list case; the second request then posts a
        // list without splash_pos.
        ServiceLocator.instance.session.adConfigState.post(Resource.create())
        val (noList, first) = request("splash_pos")
        ServiceLocator.instance.session.adConfigState.post(Resource.success(AdSlotList(emptyList())))
        val (noSlot, second) = request("splash_pos")
        assertNull(noList)
        assertNull(noSlot)
        assertEquals(listOf(AdStatus.ERROR, AdStatus.ERROR), (first + second).map { it.status })
        // Neither failed request is expected to leave any ad counted for the slot.
        assertEquals(0, AdManager.getInstance().getAdCount("splash_pos"))
    }
}
