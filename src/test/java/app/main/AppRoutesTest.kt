/*
 * Checks that ARouter resolves two route paths to their registered classes, one an activity and
 * one a fragment. For each path, `completion` looks up the route tables and fills in the
 * postcard's type and destination, and the test reads both only after that call.
 */
package app.main

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppRoutesTest {

    @Test
    fun routesOfTheRouteClassesResolve() {
        val postcard = ARouter.getInstance().build("/base/page/container")
        LogisticsCenter.completion(postcard)
        assertEquals(RouteType.ACTIVITY, postcard.type)
        assertEquals(app.container2.ContainerActivity::class.java, postcard.destination)
        val fragment = ARouter.getInstance().build("/pipe/sense/webToolbar")
        LogisticsCenter.completion(fragment)
        assertEquals(RouteType.FRAGMENT, fragment.type)
        assertEquals(com.tz.gg.pipe.web.WebToolBarFragment::class.java, fragment.destination)
    }
}
