/*
 * Tests ConfirmDialogFragment, a non-cancelable agreement dialog shown through showForResult.
 * Confirming stores the current time in LaunchPrefs.lastLaunch and AppSettings.instance.counterD.
 * Cancelling emits -2, stores nothing and dismisses the dialog. The dialog is shown in the
 * initializer, so each test starts with it on screen and its results being collected.
 */
package app.ui.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.bootstrap.LaunchPrefs
import com.alibaba.android.arouter.exception.HandlerException
import app.settings2.AppSettings
import app.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentTest {

    /**
     * JUnit creates a new instance of the class for each test, so every test gets its own
     * activity, dialog and results list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val dialog = ConfirmDialogFragment.newInstance()
    private val results = mutableListOf<Int>()

    init {
        dialog.showForResult(activity.supportFragmentManager, "confirm").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmAcceptsTheAgreementAndStoresTheAcceptTime() {
        assertFalse(dialog.isCancelable)
        assertEquals(activity.getString(R.string.report_crash_text), dialog.requireView().findViewById<android.widget.TextView>(R.id.message_view).text.toString())
        // Reading the clock before the click lets the test require a stored time at least this
        // late without knowing the exact value.
        val before = System.currentTimeMillis()
        // the accept time is stored, then DelegatingBridge.pause() looks its bridge up under a hidden
        // route, which ARouter refuses undecoded (empty)
        assertThrows(HandlerException::class.java) {
            dialog.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
        }
        // These checks run after the exception, which shows both times were written before the
        // call that threw.
        assertTrue(LaunchPrefs.lastLaunch >= before)
        assertTrue(AppSettings.instance.counterD >= before)
    }

    @Test
    fun cancelDeclinesWithoutStoringAnAcceptTime() {
        val stored = LaunchPrefs.lastLaunch
        dialog.requireView().findViewById<android.view.View>(R.id.cancel_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling delivers exactly one result, -2, to the subscriber.
        assertEquals(listOf(-2), results)
        assertEquals(stored, LaunchPrefs.lastLaunch)
        // A null lookup by the "confirm" tag shows the dialog was dismissed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }
}
