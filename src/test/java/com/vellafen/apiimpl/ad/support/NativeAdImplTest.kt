/*
 * Attaches a NativeAdImpl to a view with a recording callback, then calls onDestroy twice. The
 * callback must get exactly one ERROR result, so the second destroy must not answer again, and the
 * view must end GONE.
 */
package com.vellafen.apiimpl.ad.support

import android.view.View
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdImplTest {

    @Test
    fun theHostsDestroyEndsTheAdWithOneErrorAndHidesIt() {
        val presenter = NativeAdImpl()
        presenter.adSession = AdRequestInfo("feed")
        val view = View(RuntimeEnvironment.getApplication())
        val results = mutableListOf<AdResult<AdRequestInfo>>()
        presenter.attach(view, AdCallback { results.add(it) })

        presenter.onDestroy()
        presenter.onDestroy()

        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
        assertEquals(View.GONE, view.visibility)
    }
}
