/*
 * Checks RouteSettings.findSetting: a name registered with putSetting resolves to its path, a
 * value that is already a route path comes back unchanged, and anything else gives an empty
 * string.
 */
package app.routing

import org.junit.Assert.assertEquals
import org.junit.Test

class RouteSettingsTest {

    /**
     * findSetting answers through a callback; found stays "unset" if the callback is never called,
     * which fails every assertion below.
     */
    private fun find(path: String?): String {
        var found = "unset"
        RouteSettings.getInstance().findSetting(path, null) { found = it }
        return found
    }

    @Test
    fun findsRegisteredRoutesAndPlainRoutePaths() {
        RouteSettings.getInstance().putSetting("redenvelopes", "/app/main")
        assertEquals("/app/main", find("redenvelopes"))
        assertEquals("/open/fragment/splash", find("/open/fragment/splash"))
        assertEquals("", find("not-a-route"))
    }
}
