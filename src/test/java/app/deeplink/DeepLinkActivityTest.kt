package app.deeplink

import android.content.Intent
import android.net.Uri
import app.android.util.AppHolder
import app.container2.ContainerActivity
import app.main.AppRoutes
import app.routing.RouteSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Both holders are initialised before each test, because the activity relies on them when
        // it routes.
        AppHolder.init(app)
        AppRoutes.init(app)
    }

    private fun open(link: String): DeepLinkActivity {
        // setPackage limits resolution to this app, and single() below requires that exactly one
        // activity handles the link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val resolved = app.packageManager.queryIntentActivities(intent, 0)
        assertEquals(DeepLinkActivity::class.java.name, resolved.single().activityInfo.name)
        // Only create() runs: the activity does its work and finishes there.
        return Robolectric.buildActivity(DeepLinkActivity::class.java, intent).create().get()
    }

    @Test
    fun linkOpensTheRouteItsPathResolvesTo() {
        // "/home" maps to the container route, which is expected to start ContainerActivity.
        RouteSettings.getInstance().putSetting("/home", "/base/page/container")
        val activity = open("app://link/home")
        assertTrue(activity.isFinishing)
        // nextStartedActivity is the intent the activity started, or null if it started none.
        assertEquals(ContainerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun linkWithoutPathOrWithAnUnknownAdPositionOpensNothing() {
        // a two-part path is an ad link, never looked up as a setting
        RouteSettings.getInstance().putSetting("/nowhere/7", "/base/page/container")
        // Neither link starts anything, even though a setting exists for the two-part path.
        for (link in listOf("app://link", "app://link/nowhere/7")) {
            val activity = open(link)
            assertTrue(activity.isFinishing)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }
}
