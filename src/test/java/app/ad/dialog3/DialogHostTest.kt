/*
 * Checks DialogHost, which shows a dialog with a result callback only when a page is in front.
 * LockedDialog reuses the loading layout on BaseBindingDialogFragment so the base class's locking
 * can be seen. Back on its window leaves it showing, and its set result reaches the callback when
 * it is dismissed. If the activity is paused and stopped after being reported resumed, the host
 * adds no dialog and shows the unavailable toast.
 */
package app.ad.dialog3

import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.databinding.LoadingBinding
import app.activity.lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogHostTest {

    /** A locked dialog on the base, with the loading dialog's layout. */
    class LockedDialog : BaseBindingDialogFragment<LoadingBinding>() {
        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingBinding =
            LoadingBinding.inflate(inflater, container, false)
    }

    @Test
    fun queuedDialogShowsLockedOnTheResumedPageAndHandsBackItsResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LockedDialog()
        val results = mutableListOf<Int>()
        // showWithCallback takes the dialog, manager, tag and a callback that receives the result,
        // in place of a stream to subscribe to.
        DialogHost(activity).showWithCallback(dialog, activity.supportFragmentManager, "locked") { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        val window = dialog.requireDialog()
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(window.isShowing)

        // The result is set before dismiss so the callback has it to pass on when the dialog
        // closes.
        dialog.setResult(-2)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
    }

    @Test
    fun withNoPageInFrontTheHostShowsTheUnavailableToastInstead() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // the app's tracker is registered once per process: report this page to it as the framework does
        ActivityTracker.getInstance().onActivityResumed(activity)
        // Pausing and stopping after the resume report leaves the tracker with no page in front.
        controller.pause().stop()
        val dialog = LockedDialog()
        DialogHost(activity).showWithCallback(dialog, activity.supportFragmentManager, "locked") {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(app.ad.R.string.dialog_unavailable), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is LockedDialog })
    }
}
