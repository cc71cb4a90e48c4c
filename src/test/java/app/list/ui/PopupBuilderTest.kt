/*
 * Shows the popup dialog fragment in a live activity once for each of its two buttons and checks
 * that a click removes it from the fragment manager and leaves the result code at -1.
 */
package app.list.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupBuilderTest {

    @Test
    fun eitherButtonClosesThePopup() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A fresh popup is shown for each button, since the one before has been dismissed.
        for (button in listOf(app.steps.R.id.closeButton, app.steps.R.id.cancelButton)) {
            val popup = PopupBuilder()
            popup.show(activity.supportFragmentManager, "popup")
            // Idling the main looper lets the show and dismiss transactions run before the dialog
            // is searched and the tag is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            popup.requireDialog().findViewById<android.view.View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("popup"))
            assertEquals(-1, popup.resultCode)
        }
    }
}
