/*
 * Checks that ModuleRegistry maps an ad slot to a module whose createFragment builds the page
 * named by the slot's deeplink, and that it returns null when the slot has no deeplink. Each slot
 * is parsed from JSON with Gson and then given its label before the registry is asked for its
 * module.
 */
package app.torviria

import ad.config.model.RemoteConfig.AdSlot
import app.base.ModuleRegistry
import app.nav.state.FlowPathSpec
import com.google.gson.Gson
import com.mc.cpyr.running.module_redPacket.view.fragment.NewsLoaderFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TorviriaRouteRegistryTest {

    /**
     * Gson fills only the fields present in the JSON; the label is set afterwards, so the test
     * JSON does not need to carry it.
     */
    private fun slot(label: String, json: String): AdSlot =
        Gson().fromJson(json, AdSlot::class.java).apply { this.label = label }

    /** The application's start registers the modules; a slot's module opens the page its deeplink routes to. */
    @Test
    fun theStartRegistersTheModulesAndASlotOpensThePageItsDeeplinkNames() {
        val slot = slot("torviria_dplink_target", """{"deeplink":"/redpacket/news/loader"}""")
        // The !! makes the test fail with a NullPointerException if the registry finds no module
        // for the slot.
        val module = ModuleRegistry.getModule(slot)!!

        assertTrue(module.createFragment(FlowPathSpec(slot, "flow")) is NewsLoaderFragment)
    }

    @Test
    fun aSlotWithoutADeeplinkHasNoPage() {
        val slot = slot("torviria_random", "{}")

        assertNull(ModuleRegistry.getModule(slot)!!.createFragment(FlowPathSpec(slot, "flow")))
    }
}
