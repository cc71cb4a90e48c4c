/*
 * Launches FullContainerActivity with the path "/pipe/sense/webToolbar" in its route extra and
 * checks that the activity adds the WebToolBarFragment that path names.
 */
package app.container.full

import android.content.Intent
import com.tz.gg.pipe.web.WebToolBarFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FullContainerActivityTest {

    @Test
    fun hostsTheRoutedFragment() {
        // the route extra's key is a hidden string, which decodes to ""
        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/pipe/sense/webToolbar")
        // setup() runs create through resume, so the fragment transaction has happened before the
        // fragment list is read.
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.any { it is WebToolBarFragment })
    }
}
