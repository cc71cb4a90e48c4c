/*
 * Checks that AdInitializer, run through AppInitializer as App Startup would run it on a device,
 * sets an ad.session.AdLoader as the ad provider only after AdaptManager's ready state becomes
 * true. The state is forced to false first, and no provider may appear. After the state is set to
 * true, the main looper is drained before the check.
 */
package com.vellafen.apiimpl.ad

import android.os.Looper
import androidx.startup.AppInitializer
import app.ads.wrapper.AdManager
import app.autosize.AdaptManager
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdInitializerTest {

    @Test
    fun startupSetsTheAdProviderOnceAdaptationIsReady() {
        AdManager.getInstance().value = null
        app.android.util.AppHolder.init(RuntimeEnvironment.getApplication()) // OpenInitializer's, listed beside it
        val wasReady = AdaptManager.instance.readyState.value
        AdaptManager.instance.readyState.value = false
        // What App Startup's provider does on a device (Robolectric creates no content providers)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AdInitializer::class.java)
        assertNull(AdManager.getInstance().value)
        try {
            AdaptManager.instance.readyState.value = true
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(AdManager.getInstance().value is ad.session.AdLoader)
        } finally {
            // Both are singletons shared across tests, so the earlier ready state and an empty
            // provider are restored even when an assertion fails.
            AdaptManager.instance.readyState.value = wasReady
            AdManager.getInstance().value = null
        }
    }
}
