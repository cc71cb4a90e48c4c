/*
 * Tests OptionsDialogFragment, an agreement dialog that shows a title with the app name, the
 * report_crash_text link text and a list of two option rows. close_button stores the accept time
 * in LaunchPrefs.lastLaunch. confirm_button declines: it emits -2, leaves the stored time
 * unchanged and dismisses the dialog. The dialog is shown in the initializer, so each test begins
 * with it visible and its results collected.
 */
package app.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.LaunchPrefs
import com.alibaba.android.arouter.exception.HandlerException
import app.bootstrap.SdkManager
import app.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionsDialogFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val dialog = OptionsDialogFragment.newInstance()
    private val results = mutableListOf<Int>()

    init {
        dialog.showForResult(activity.supportFragmentManager, "options").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looks a view up in the dialog's own view, typed by the caller's type argument.
     */
    private fun <T : View> view(id: Int): T = dialog.requireView().findViewById(id)

    @Test
    fun showsTheAgreementWithTwoOptionRowsAndAcceptStoresTheAcceptTime() {
        // the title's prefix is a hidden string (undecoded, empty)
        assertEquals(SdkManager.getAppName(), view<TextView>(R.id.title_text).text.toString())
        assertEquals(activity.getString(R.string.report_crash_text), view<TextView>(R.id.link_text).text.toString())
        val rows = view<RecyclerView>(R.id.options_list)
        // The options list holds exactly two rows.
        assertEquals(2, rows.adapter!!.itemCount)
        // the option keys are hidden strings: undecoded, both name the first option
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // Only the first row's label is compared, against the a_label string.
        assertEquals(activity.getString(R.string.a_label), first.findViewById<TextView>(R.id.label_text).text.toString())
        // Reading the clock before the click lets the test require a stored time at least this
        // late.
        val before = System.currentTimeMillis()
        // as in ConfirmDialogFragment, DelegatingBridge.pause() stops at its hidden (empty) route
        assertThrows(HandlerException::class.java) { view<View>(R.id.close_button).performClick() }
        // This check runs after the exception, so the time was stored before the call that threw.
        assertTrue(LaunchPrefs.lastLaunch >= before)
    }

    @Test
    fun theOtherButtonDeclines() {
        // The time stored before the click must be unchanged after declining.
        val stored = LaunchPrefs.lastLaunch
        view<View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-2), results)
        assertEquals(stored, LaunchPrefs.lastLaunch)
        // A null lookup by the "options" tag shows the dialog was dismissed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("options"))
    }
}
