/*
 * Checks that BaseAppCallback.onCreate puts the modules from getModules into ModuleRegistry, where
 * getModule finds one by the label of an AdSlot.
 */
package app.base

import ad.config.model.RemoteConfig.AdSlot
import app.nav.route.Navigator
import app.registry.nav.empty.EmptyAdFlow
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseAppCallbackTest {

    @Test
    fun onCreateRegistersTheModulesThatAnAdSlotLooksUpByItsLabel() {
        val flow = EmptyAdFlow()
        val callback = object : BaseAppCallback() {
            override fun getModules(): Map<String, Navigator> = mapOf("slot_a" to flow)
        }
        callback.onCreate(RuntimeEnvironment.getApplication())
        assertSame(flow, ModuleRegistry.getModule(AdSlot().apply { label = "slot_a" }))
        // A label that is not in the map, such as slot_b, gives null.
        assertNull(ModuleRegistry.getModule(AdSlot().apply { label = "slot_b" }))
    }
}
