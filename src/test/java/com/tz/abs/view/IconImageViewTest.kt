/*
 * Checks that IconImageView's visibility follows a config value served by the local test server.
 * viewWithConfigValue serves the value, forces a config request and waits for it, and only then
 * builds the view. Because the test asserts visibility right after construction, the view must
 * settle on its state when it is built.
 */
package com.tz.abs.view

import android.view.View
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class IconImageViewTest {

    private fun viewWithConfigValue(value: String): IconImageView {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TestServers.workManager(RuntimeEnvironment.getApplication())
        // the config key is a hidden string, which reads as ""
        TestServers.local.setConfig("""{"params":{"":"$value"}}""")
        // runBlocking waits until the request finishes, so AppConfigManager holds the new value
        // before the view is created.
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
        return IconImageView(RuntimeEnvironment.getApplication())
    }

    @Test
    fun itShowsTheAppIconOnlyWhileTheConfigValueIsBlank() {
        val shown = viewWithConfigValue("")
        assertEquals(View.VISIBLE, shown.visibility)
        assertNotNull(shown.drawable)
        // A second call serves "1" and requests again, so the same setup yields a hidden view.
        assertEquals(View.GONE, viewWithConfigValue("1").visibility)
    }
}
