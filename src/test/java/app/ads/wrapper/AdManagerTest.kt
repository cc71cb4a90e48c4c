/*
 * Tests the AdManager singleton with and without an AdLoader in its value. Results reach the
 * caller's AdCallback, and when a loader answers they also reach the callbacks kept in
 * AdListenerRegistry. Both the loader and the registry are process-wide state, so tearDown clears
 * them after each test; without that, one test's loader or listener would leak into the next.
 */
package app.ads.wrapper

import android.widget.FrameLayout
import ads.container.host.HostFactory
import ads.controller.state.AdResult
import app.ad.host.AdHostContainer
import app.ad.host.AdPresenter
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    @After
    fun tearDown() {
        AdManager.getInstance().value = null
        AdListenerRegistry.get().callbacks.clear()
    }

    @Test
    fun withoutProviderEveryRequestAnswersError() {
        // The value is cleared again here so this test does not depend on the order in which tests
        // run.
        AdManager.getInstance().value = null
        val results = mutableListOf<AdResult<AdRequestInfo>>()
        val host = HostFactory.create(FrameLayout(RuntimeEnvironment.getApplication()))
        val presenter = AdManager.getInstance().loadAd(AdRequestInfo("splash"), host, AdCallback { results.add(it) })
        assertNull(presenter)
        assertFalse(AdManager.getInstance().showAd("video", AdCallback { results.add(it) }))
        assertFalse(AdManager.getInstance().hasAd("video"))
        // Only loadAd and showAd report through a callback; hasAd takes none. That is why exactly
        // two ERROR results are expected. The first result still carries the request, so the ad
        // name survives the error path.
        assertEquals(listOf(AdStatus.ERROR, AdStatus.ERROR), results.map { it.status })
        assertEquals("splash", results[0].data?.adName)
    }

    @Test
    fun providerResultsReachCallerAndGlobalListeners() {
        val seen = mutableListOf<String>()
        AdListenerRegistry.get().callbacks.add(AdCallback { seen.add("global " + it.status) })
        // This loader answers SHOW_SUCCESS synchronously from inside loadAd and reports a count of
        // 2 for any name, which is what makes hasAd true.
        AdManager.getInstance().value = object : AdLoader {
            override fun showAd(adName: String, callback: AdCallback<AdResult<AdRequestInfo>>) = true
            override fun getAdCount(adName: String) = 2
            override fun loadAd(adId: AdRequestInfo, host: AdHostContainer, callback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter? {
                callback.accept(AdResult(adId, AdStatus.SHOW_SUCCESS, ""))
                return null
            }
        }
        val host = HostFactory.create(FrameLayout(RuntimeEnvironment.getApplication()))
        AdManager.getInstance().requestAdWithOptions("feed", host, triggerCount = 3, mode = 1, callback = AdCallback { seen.add("caller " + it.status + " " + it.data?.errorCode) })
        assertTrue(AdManager.getInstance().hasAd("feed"))
        // The caller hears the result before the global listener. The triggerCount of 3 reappears
        // as the errorCode on the request that requestAdWithOptions builds and passes to loadAd.
        assertEquals(listOf("caller SHOW_SUCCESS 3", "global SHOW_SUCCESS"), seen)
    }
}
