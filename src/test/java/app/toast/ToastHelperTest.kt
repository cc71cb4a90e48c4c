/*
 * Checks that AppContextProvider.showToast shows a toast whose view is a TextView with the given
 * text and centred gravity. The main looper is idled first so that any posted show has run.
 */
package app.toast

import android.view.Gravity
import android.widget.TextView
import app.core.AppContextProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {

    @Test
    fun showsTheTextCentredThroughTheAppContext() {
        AppContextProvider.showToast("saved")
        ShadowLooper.idleMainLooper()

        val toast = ShadowToast.getLatestToast()
        assertEquals("saved", (toast.view as TextView).text.toString())
        assertEquals(Gravity.CENTER, toast.gravity)
    }
}
