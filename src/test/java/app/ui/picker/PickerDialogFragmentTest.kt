/*
 * Checks PickerDialogFragment's result stream. Each test shows the picker on a fresh activity,
 * subscribes, and drains the main looper so the dialog exists. It then clicks one button, drains
 * the looper again, and checks what was emitted and whether the stream completed.
 */
package app.ui.picker

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickerDialogFragmentTest {

    /**
     * Builds and fully starts a plain AppCompatActivity and pairs it with a new picker that is not
     * yet shown, so each test gets its own fragment manager.
     */
    private fun open(): Pair<AppCompatActivity, PickerDialogFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return activity to PickerDialogFragment()
    }

    @Test
    fun confirmReportsThePositiveButtonAndCloses() {
        val (activity, picker) = open()
        val results = mutableListOf<Int>()
        var closed = false
        picker.showForResult(activity.supportFragmentManager, "picker")
            .subscribe({ results.add(it) }, {}, { closed = true })
        // Runs the pending main-thread work so the dialog is created before picker.dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        picker.dialog!!.findViewById<View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // BUTTON_POSITIVE is the only value, completion follows, and the empty tag lookup shows
        // the fragment was removed.
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), results)
        assertTrue(closed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("picker"))
    }

    @Test
    fun cancelClosesWithoutAResult() {
        val (activity, picker) = open()
        val results = mutableListOf<Int>()
        var closed = false
        picker.showForResult(activity.supportFragmentManager, "picker")
            .subscribe({ results.add(it) }, {}, { closed = true })
        shadowOf(Looper.getMainLooper()).idle()
        picker.dialog!!.findViewById<View>(R.id.cancel_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel completes with no value, so a subscriber tells cancel from confirm by whether
        // onNext ran.
        assertTrue(results.isEmpty())
        assertTrue(closed)
    }
}
