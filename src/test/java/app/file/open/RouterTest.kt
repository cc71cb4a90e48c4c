/*
 * Checks that the router resolves the H5 route to the TellaNix provider implementation and gives
 * null for a route with nothing registered.
 */
package app.file.open

import app.tellanix.TellaNixImpl
import com.tz.gg.pipe.h5.TellaNix
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun theH5ProviderIsFoundByItsRoute() {
        val provider = Router.navigate<TellaNix>("/h5/play")
        assertTrue(provider is TellaNixImpl)
    }

    @Test
    fun anUnknownRouteGivesNothing() {
        assertNull(Router.navigate<Any>("/h5/nothing"))
    }
}
