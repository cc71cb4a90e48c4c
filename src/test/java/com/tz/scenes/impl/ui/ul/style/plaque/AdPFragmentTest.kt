/*
 * Runs AdPFragment in a FragmentActivity host. With two step ads configured, the first ad's page
 * opens at once and is then destroyed without an ad. The second ad, not cached, opens no page, the
 * run ends, the host finishes and the callback gets 0. A fragment built without its config closes
 * its host straight away.
 */
package com.tz.scenes.impl.ui.ul.style.plaque

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.wrapper.AdManager
import app.menu.model.AdCallback
import app.popup.scene.flow.PopupSceneConfig
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdPFragmentTest {

    /**
     * commitNow attaches the fragment before the controller is returned, and the controller is
     * kept so the test can destroy the host.
     */
    private fun host(fragment: Fragment) = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun unfilledSequenceAsksTheFirstAdSkipsUncachedOnesAndClosesItsHost() {
        AdManager.getInstance().value = null
        val shownCounts = mutableListOf<Int>()
        val config = PopupSceneConfig(1, false, "plaque").apply {
            stepAd1 = "first"
            stepAd2 = "second"
        }
        val host = host(AdPFragment.newInstance(config, AdCallback { shownCounts.add(it) }))

        // Advances 500 ms of looper time so the fragment's first ad request goes out; Robolectric
        // records the started page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The first ad is asked at once: its page opens, finds no ad and answers an error
        val adPage = shadowOf(host.get()).nextStartedActivity
        assertEquals(AdActivity::class.java.name, adPage.component!!.className)
        // The ad page is built from the recorded intent, set up and destroyed at once.
        Robolectric.buildActivity(AdActivity::class.java, adPage).setup().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        // The second is shown only when cached, so no other ad page opens; the run ends and closes the host
        assertEquals(null, shadowOf(host.get()).nextStartedActivity)
        assertTrue(host.get().isFinishing)
        host.destroy()
        // The callback ran once, with 0.
        assertEquals(listOf(0), shownCounts)
    }

    @Test
    fun pageWithoutItsConfigClosesItsHost() {
        // The no-argument constructor leaves the fragment without its config.
        val host = host(AdPFragment())
        assertTrue(host.get().isFinishing)
    }
}
