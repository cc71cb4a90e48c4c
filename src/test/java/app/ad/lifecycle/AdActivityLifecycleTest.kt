package app.ad.lifecycle

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import ads.controller.state.AdResult
import app.ad.host.AdHostContainer
import app.ad.host.AdPresenter
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdLoader
import app.ads.wrapper.AdManager
import app.menu.model.AdCallback
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Tests AdActivityLifecycle.checkAdDisplay, which decides whether a cached ad may show when an
 * activity comes to the front. provide installs an AdLoader with a fixed cached-ad count that
 * records every showAd name in preloaded, and tearDown clears it. The answer depends on the
 * activity's marker interfaces, on inForeground, and on how long ago stoppedAtMillis was set.
 */
@RunWith(RobolectricTestRunner::class)
class AdActivityLifecycleTest {

    /**
     * These activities differ only in the marker interfaces checkAdDisplay looks at: IBase alone,
     * IBase with IStart, and IBase with IOutApp.
     */
    class BaseActivity : FragmentActivity(), IBase
    class SplashActivity : FragmentActivity(), IBase, IStart
    class OutActivity : FragmentActivity(), IBase, IOutApp

    private val preloaded = mutableListOf<String>()

    /**
     * getAdCount returns count for any name. showAd returns true after recording the name, and
     * loadAd gives no presenter.
     */
    private fun provide(count: Int) {
        AdManager.getInstance().value = object : AdLoader {
            override fun showAd(adName: String, callback: AdCallback<AdResult<AdRequestInfo>>): Boolean = preloaded.add(adName)
            override fun getAdCount(adName: String) = count
            override fun loadAd(adId: AdRequestInfo, host: AdHostContainer, callback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter? = null
        }
    }

    @After
    fun tearDown() {
        AdManager.getInstance().value = null
    }

    @Test
    fun cachedAdShowsOnlyOnAnInAppBaseActivityAfterTheBackground() {
        provide(1)
        val lifecycle = AdActivityLifecycle()
        // Only the plain IBase activity passes with an ad cached. The activities are built but
        // never created, so the check reads just their type and the lifecycle's fields.
        assertTrue(lifecycle.checkAdDisplay(Robolectric.buildActivity(BaseActivity::class.java).get()))
        assertFalse(lifecycle.checkAdDisplay(Robolectric.buildActivity(SplashActivity::class.java).get()))
        assertFalse(lifecycle.checkAdDisplay(Robolectric.buildActivity(OutActivity::class.java).get()))
        // A plain Activity lacks IBase and is refused.
        assertFalse(lifecycle.checkAdDisplay(Robolectric.buildActivity(Activity::class.java).get()))
        // Setting inForeground to false alone flips the answer for the same kind of activity that
        // passed above.
        lifecycle.inForeground = false
        assertFalse(lifecycle.checkAdDisplay(Robolectric.buildActivity(BaseActivity::class.java).get()))
    }

    @Test
    fun aShortStayInTheBackgroundShowsNoAd() {
        provide(1)
        val lifecycle = AdActivityLifecycle()
        // A stop only one second ago counts as too short a stay in the background, so nothing
        // shows even with an ad cached.
        lifecycle.stoppedAtMillis = System.currentTimeMillis() - 1_000
        assertFalse(lifecycle.checkAdDisplay(Robolectric.buildActivity(BaseActivity::class.java).get()))
    }

    @Test
    fun withoutCachedAdItPrefetchesInstead() {
        provide(0)
        val lifecycle = AdActivityLifecycle()
        assertFalse(lifecycle.checkAdDisplay(Robolectric.buildActivity(BaseActivity::class.java).get()))
        // With a count of 0, the check returns false but calls showAd once, which the loader
        // records as a preload.
        assertEquals(1, preloaded.size)
    }
}
