/*
 * Checks that the container_title path resolves to TitleContainerActivity through the router's
 * route table, that the activity hosts the fragment named by its route extra, and that a title set
 * on the activity reaches its toolbar.
 */
package app.container

import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.WebToolBarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TitleContainerActivityTest {

    @Test
    fun theTitledPageHostsTheRoutedFragmentAndShowsItsTitle() {
        val postcard = ARouter.getInstance().build("/open/activity/container_title")
        // completion looks the path up and fills in the postcard's destination, which is what the
        // next line checks.
        LogisticsCenter.completion(postcard)
        assertEquals(TitleContainerActivity::class.java, postcard.destination)
        // the route extra's key is a hidden string, which decodes to ""
        val intent = Intent(RuntimeEnvironment.getApplication(), TitleContainerActivity::class.java)
            .putExtra("", "/pipe/sense/webToolbar")
        // setup() takes the activity through create, start and resume, so the routed fragment has
        // been added by the time the next line checks.
        val activity = Robolectric.buildActivity(TitleContainerActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.any { it is WebToolBarFragment })
        activity.title = "Settings"
        // The title is read back from the toolbar inside the activity's binding, showing that
        // setTitle is forwarded there.
        assertEquals("Settings", activity.binding.toolbarBinding.toolbar.title)
    }
}
