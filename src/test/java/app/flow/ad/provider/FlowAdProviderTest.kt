/*
 * Serves a remote config from the local test server, refreshes the app config from it, and checks
 * the page FlowAdProvider builds for a click flow: an AdPFragment whose argument carries the
 * server's ad tag, or no page at all when the tag has no title.
 */
package app.flow.ad.provider

import ad.config.model.RemoteConfig
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import app.nav.state.FlowPathSpec
import app.popup.scene.flow.PopupSceneConfig
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class FlowAdProviderTest {

    /**
     * runBlocking waits for the config fetch to finish, so the served values are in place before
     * createFragment reads them.
     */
    private fun serve(config: String) {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TestServers.local.setConfig(config)
        runBlocking { AppConfigManager.getInstance().requestConfig(true) }
    }

    /**
     * The click type here matches the clickConfig block served in each test.
     */
    private val spec = FlowPathSpec(RemoteConfig.AdSlot(), "flow_9", "click", enabled = true)

    @Test
    fun clickFlowPageCarriesTheServersAdTagTitleSubtitleAndPriority() {
        serve("""{"clickConfig":{"adTag":{"title":"Lucky","subtitle":"Tap","priority":2}}}""")
        val page = FlowAdProvider().createFragment(spec) as AdPFragment
        val config = page.requireArguments().getParcelable<PopupSceneConfig>("")!!
        // The page's fixed values are compared here; the server's tag fields are checked on the
        // next line.
        assertEquals(PopupSceneConfig(100, true, "click"), config)
        assertEquals(listOf("Lucky", "Tap", "2"), listOf(config.titleText, config.subtitleText, config.priority.toString()))
    }

    @Test
    fun withoutATitleThereIsNoPage() {
        serve("""{"clickConfig":{"adTag":{"subtitle":"Tap"}}}""")
        assertNull(FlowAdProvider().createFragment(spec))
    }
}
