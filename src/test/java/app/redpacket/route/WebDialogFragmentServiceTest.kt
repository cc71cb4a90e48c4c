/*
 * Checks that navigating to the "/dialog/web_dialog_fragment" route through ARouter returns a
 * WebDialogFragmentService instance.
 */
package app.redpacket.route

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebDialogFragmentServiceTest {

    @Test
    fun routeGivesTheWebDialogService() {
        assertTrue(ARouter.getInstance().build("/dialog/web_dialog_fragment").navigation() is WebDialogFragmentService)
    }
}
