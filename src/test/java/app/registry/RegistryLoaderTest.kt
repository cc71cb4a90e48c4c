/*
 * Checks that starting the test application, a MainApplication, leaves ModuleRegistry with a
 * FlowAdProvider and with entries under both RouteConfig.routeKey and RouteConfig.routeAlias.
 */
package app.registry

import app.base.ModuleRegistry
import app.codec.ByteStringDecryptor
import app.flow.ad.provider.FlowAdProvider
import app.main.MainApplication
import app.nav.route.RouteConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegistryLoaderTest {

    @Test
    fun theStartRegistersTheFlowNavigators() {
        // Robolectric creates the manifest's application class, so the registrations checked below
        // come from that application's start and not from this test.
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        // the boot callback ran RegistryLoader: the standalone flow provider is registered last under its key
        assertTrue(ModuleRegistry.modules[ByteStringDecryptor.decryptString(byteArrayOf(), 86)] is FlowAdProvider)
        assertTrue(ModuleRegistry.modules.containsKey(RouteConfig.routeKey))
        assertTrue(ModuleRegistry.modules.containsKey(RouteConfig.routeAlias))
    }
}
