/*
 * Opens the popularity page by its route with cleared preferences. It then checks the first score
 * shown, that the day's record is cached but not yet valid, and that tapping the action leaves the
 * action text unchanged.
 */
package com.mc.cpyr.chat.ui

import android.content.Intent
import android.os.Looper
import app.ad.reward.PrefsStore
import app.container.full.FullContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopularityFragmentTest {

    @Test
    fun routeShowsAStartingPopularityAndKeepsTheDaysRecord() {
        // startup leaves an int under the hidden (empty) key that the page's record also uses
        PrefsStore.prefs.edit().clear().commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/chat/fragment/popularity")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PopularityFragment>().single()

        // The first run of digits in the text is taken as the score; !! fails the test if there is
        // none.
        val score = Regex("\\d+").find(page.binding.tvPopularity.text)!!.value.toInt()
        assertTrue(score in 200..239)
        // the day's record is kept, not yet earned
        assertFalse(page.viewModel.recordData.value!!.valid)
        // The key is taken from the view model, so the test does not depend on how the key is
        // built.
        assertTrue(PrefsStore.get(page.viewModel.cacheKey)!!.isNotEmpty())

        // no reward ad fills here, so no countdown starts
        val action = page.binding.tvAction.text.toString()
        page.binding.tvAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Comparing with the text read before the click shows that nothing changed it.
        assertEquals(action, page.binding.tvAction.text.toString())
    }
}
