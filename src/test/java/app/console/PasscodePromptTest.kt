/*
 * Drives the hidden route into the console. PasscodePrompt.run stands for one tap, and the eighth
 * tap shows a passcode dialog. Entering TextTable's prefix, today's formatted date and its suffix
 * opens ConsoleFragment. The second test opens the console directly, checks that its neutral
 * button shows the log dialog, and checks what closing the console applies.
 */
package app.console

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.autosize.AdaptManager
import app.codec.StringDecoder
import app.text.TextTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PasscodePromptTest {

    /**
     * Built in a property initializer, so every test gets a fresh activity along with its new test
     * instance.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    /**
     * Gives null when there is no console fragment and also when there is more than one.
     */
    private fun console() = activity.supportFragmentManager.fragments.filterIsInstance<ConsoleFragment>().singleOrNull()

    /**
     * Fills the first EditText in the dialog, presses the positive button, and then idles the main
     * looper so any fragment the button adds is committed before the caller checks.
     */
    private fun enter(prompt: AlertDialog, text: String) {
        val field = (prompt.window!!.decorView as android.view.ViewGroup).findEditText()!!
        field.setText(text)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun android.view.View.findEditText(): EditText? = when (this) {
        is EditText -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }

    @Test
    fun eighthTapAsksThePasscodeAndTodaysLogNameOpensTheConsole() {
        val prompt = PasscodePrompt(activity)
        // Seven taps stay below the threshold, so no dialog of any kind exists yet.
        repeat(7) { prompt.run() }
        assertNull(ShadowDialog.getLatestDialog())

        prompt.run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // A wrong entry adds no console, and the next try reuses the dialog captured above.
        enter(dialog, "not-the-log-name")
        assertNull(console())

        prompt.run()
        // Uses the same decoded pattern and the default locale, so the expected passcode changes
        // with the date and is never a fixed string.
        val today = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 241), Locale.getDefault()).format(Date())
        enter(dialog, TextTable.prefix + today + TextTable.suffix)
        assertTrue(console() != null)
    }

    @Test
    fun theConsoleAppliesItsSwitchWhenItClosesAndOpensTheLogDialog() {
        val console = ConsoleFragment()
        console.showForResult(activity.supportFragmentManager, "console").subscribe()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = console.dialog as AlertDialog

        // The neutral button opens exactly one LogDialog next to the console.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<LogDialog>().size)

        // Toggling on and then off produces a real change, which the view model's consoleOpen
        // follows down to false.
        console.consoleSwitch.isChecked = true
        console.consoleSwitch.isChecked = false
        assertFalse(console.viewModel.consoleOpen.value!!)
        // Only on dismissal is the switch applied: with the console off, adaptation ends up
        // disabled.
        console.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AdaptManager.instance.adaptEnabled)
    }
}
