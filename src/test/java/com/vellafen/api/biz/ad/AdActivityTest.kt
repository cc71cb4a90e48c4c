/*
 * Starts AdActivity with the ad provider cleared to null, so no ad can fill. The page must finish
 * itself during setup, and the callback must hold exactly one ERROR status once the page is
 * destroyed.
 */
package com.vellafen.api.biz.ad

import app.ads.wrapper.AdManager
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {

    @Test
    fun unfilledAdFinishesThePageAndAnswersError() {
        AdManager.getInstance().value = null
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<AdStatus>()
        AdActivity.startActivity(app, AdActivity.AdConfig("video"), AdCallback { results.add(it.status) })
        // Builds the page from the Intent that startActivity recorded on the shadow application,
        // so it gets the same extras.
        val controller = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(listOf(AdStatus.ERROR), results)
    }
}
