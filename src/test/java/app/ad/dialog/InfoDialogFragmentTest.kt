/*
 * Shows InfoDialogFragment with and without closable and checks its icon and close control. show
 * builds a fresh activity, adds the dialog under one tag and drains the main looper. It then hands
 * back both, so each test can read views and the fragment list. A closable dialog keeps its icon
 * visible and leaves the fragment manager when the close control is clicked. One that is not
 * closable hides the icon.
 */
package app.ad.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoDialogFragmentTest {

    private fun show(closable: Boolean): Pair<FragmentActivity, InfoDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = InfoDialogFragment.newInstance(closable)
        dialog.show(activity.supportFragmentManager, "info")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun closableInfoDialogShowsItsIconAndClosesOnTheCloseControl() {
        val (activity, dialog) = show(true)
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.iconView).visibility)
        dialog.requireView().findViewById<View>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is InfoDialogFragment })
    }

    @Test
    fun infoDialogThatIsNotClosableHidesItsIcon() {
        val (_, dialog) = show(false)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iconView).visibility)
    }
}
