/*
 * Checks that LoadingDialogFragment cannot be dismissed with Back and shows a spinner while its
 * result stream delivers a default value. A full down-and-up pair of Back key events is sent to
 * the dialog window and the looper is drained. The window must still be showing afterwards.
 */
package app.ad.dialog

import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingDialogFragmentTest {

    @Test
    fun loadingDialogShowsLockedAndGivesItsDefaultResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LoadingDialogFragment()
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "loading").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        val window = dialog.requireDialog()
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(window.isShowing)
        assertTrue(dialog.requireView().findViewById<android.view.View>(app.ad.R.id.spinner) != null)
        // The stream has delivered -1 even though no result was set and the window is still open.
        assertEquals(listOf(-1), results)
    }
}
