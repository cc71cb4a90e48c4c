/*
 * Tests that ContainerActivity reads a route path from its intent extras, resolves it through
 * ARouter to a fragment and shows that fragment in android.R.id.content. It also checks that the
 * activity finishes itself when no route is given. The route group registered in setUp maps one
 * path to an empty Page fragment, so the lookup does not depend on any other registered route.
 */
package app.ui.container

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    class Page : Fragment()

    /**
     * Adds one FRAGMENT route for "/uit/page" in group "uit". In RouteMeta.build's order, null is
     * the parameter type map, -1 the priority and Int.MIN_VALUE the extra flags.
     */
    class Group : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/uit/page"] = RouteMeta.build(RouteType.FRAGMENT, Page::class.java, "/uit/page", "uit", null, -1, Int.MIN_VALUE)
        }
    }

    @Before
    fun setUp() {
        // ARouter has to be initialised before a route group can be added or a path looked up.
        ARouter.init(RuntimeEnvironment.getApplication())
        ARouter.getInstance().addRouteGroup(Group())
    }

    @Test
    fun theFragmentOfTheRouteInTheExtrasIsShownInTheContent() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/uit/page")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(shown is Page)
        // The activity stays open once its route resolves.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun withoutARouteTheScreenCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // With no route extra, isFinishing is already true right after setup, with no looper idle
        // needed.
        assertTrue(activity.isFinishing)
    }
}
