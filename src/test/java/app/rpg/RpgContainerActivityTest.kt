/*
 * Checks that the "/rpg/activity/container" route resolves to RpgContainerActivity. When launched,
 * the activity uses its binding's container as its container id, sets a light status bar and
 * leaves its ad frame empty when no ad is filled.
 */
package app.rpg

import android.content.Intent
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RpgContainerActivityTest {

    @Test
    fun theRoutedPageIsImmersiveAndItsAdFrameStaysEmptyWithNoFill() {
        val postcard = ARouter.getInstance().build("/rpg/activity/container")
        LogisticsCenter.completion(postcard)
        assertEquals(RpgContainerActivity::class.java, postcard.destination)

        val intent = Intent(RuntimeEnvironment.getApplication(), postcard.destination)
        val activity = Robolectric.buildActivity(RpgContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // getContainerId must return the bound container's id, so pages placed in the activity
        // land in that view.
        assertEquals(activity.binding.container.id, activity.getContainerId())
        @Suppress("DEPRECATION")
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        // the ad SDK stand-in fills nothing: no template is put in the frame
        assertEquals(0, activity.binding.frame.childCount)
    }
}
