/*
 * Covers the news part of the settings page and its config source. With the content SDK's init
 * failing against the local test server, the page keeps its loading view and adds no child page.
 * NewsConfigRepository gives null with no config, otherwise the app config's param, and then keeps
 * the first value it got.
 */
package app.feature.settings

import android.os.Looper
import android.view.View
import ad.feed.render.SdkInitHelper
import androidx.appcompat.app.AppCompatActivity
import app.android.util.AppHolder
import kotlinx.coroutines.runBlocking
import news.data.NewsConfigRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    init {
        // Runs for each test instance, so the app holder is set up before any page or repository
        // is used.
        AppHolder.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun withTheContentSdkNotStartingThePageKeepsLoadingAndShowsNoNews() {
        // Touching the local server starts it before the SDK tries to initialise.
        TestServers.local
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = SettingsFragment.newInstance(0, "news")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Right after commitNow the loading view, held by the binding field named
        // RewardDialogBinding, is visible.
        assertEquals(View.VISIBLE, page.binding.RewardDialogBinding.visibility)

        // Waits until the SDK reports a failed init, false and not just unset, then drains the
        // looper so the page can react to it.
        assertTrue(TestServers.awaitMain { SdkInitHelper.initResult.value == false })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SdkInitHelper.initResult.value!!)
        assertEquals(View.VISIBLE, page.binding.RewardDialogBinding.visibility)
        // No child fragment exists, so no news page was added after the failure.
        assertTrue(page.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theContentConfigComesFromTheDeviceCopyElseFromTheAppConfigAndIsKept() = runBlocking {
        val repository = NewsConfigRepository()
        // No config has been set on the server yet, so the label has no value.
        assertNull(repository.getTTConfig("dp-label"))

        TestServers.local.setConfig("""{"params":{"dp-label":"{\"app\":\"one\"}"}}""")
        // The value comes from the app config's params under the same label, as the raw JSON text.
        assertEquals("{\"app\":\"one\"}", repository.getTTConfig("dp-label"))

        // the kept copy wins over a newer server value
        TestServers.local.setConfig("""{"params":{"dp-label":"{\"app\":\"two\"}"}}""")
        // A fresh repository instance still returns "one", so the kept copy outlives the instance
        // that first loaded it.
        assertEquals("{\"app\":\"one\"}", NewsConfigRepository().getTTConfig("dp-label"))
    }
}
