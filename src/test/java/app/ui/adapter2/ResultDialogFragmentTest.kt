/*
 * Tests ResultDialogFragment, a sheet that shows an AwardInfo in one of two modes. With
 * showingResult set, the amount text shows the won reward with its last two characters enlarged,
 * and the hint is hidden. Otherwise a hint shows the reward, and a bonus text shows a point count
 * near the award. Buttons report an option number through onOptionSelected: 1 for the primary
 * button in result mode, 4 for it with secondaryOption, and 2 for the secondary button. The
 * primary click in result mode also dismisses the sheet.
 */
package app.ui.adapter2

import android.os.Looper
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.config.AwardInfo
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
class ResultDialogFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val options = mutableListOf<Int>()

    /**
     * Every sheet gets the same award of "100" and records selections into options. configure runs
     * last, so a test can set the mode flags or override these values before the sheet is shown.
     */
    private fun show(configure: ResultDialogFragment.() -> Unit): ResultDialogFragment {
        val sheet = ResultDialogFragment().apply {
            result = AwardInfo(award = "100")
            onOptionSelected = { options.add(it) }
            configure()
        }
        sheet.show(activity.supportFragmentManager, "result")
        // Idling the main looper lets the show transaction complete, so requireView works
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun ResultDialogFragment.text(id: Int): TextView = requireView().findViewById(id)

    @Test
    fun aShownResultEnlargesTheLastTwoCharactersAndThePrimaryButtonReportsOptionOne() {
        val sheet = show { showingResult = true }
        val amount = sheet.text(R.id.amount_text)
        assertEquals(activity.getString(R.string.result_won_reward, "100"), amount.text.toString())
        // single() fails on zero spans or on more than one, so exactly one AbsoluteSizeSpan is
        // applied to the amount.
        val span = (amount.text as Spanned).getSpans(0, amount.text.length, AbsoluteSizeSpan::class.java).single()
        // Starting at length − 2 means the span covers the last two characters of the formatted
        // string, whatever the resource template puts there.
        assertEquals(amount.text.length - 2, (amount.text as Spanned).getSpanStart(span))
        assertEquals(View.GONE, sheet.text(R.id.hint_text).visibility)
        sheet.text(R.id.primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), options)
        // A null lookup by the "result" tag shows that the primary click dismissed the sheet after
        // reporting.
        assertNull(activity.supportFragmentManager.findFragmentByTag("result"))
    }

    @Test
    fun aHintShowsBonusPointsWithinTwentyOfTheAwardAndTheOtherButtonsReportFourAndTwo() {
        val sheet = show { secondaryOption = true }
        assertEquals(activity.getString(R.string.result_reward, "100"), sheet.text(R.id.hint_text).text.toString())
        // The first run of digits in the bonus text is read as the point count.
        val points = Regex("\\d+").find(sheet.text(R.id.bonus_text).text)!!.value.toInt()
        // 80..119 runs from 20 below the award of 100 to 19 above it. The test accepts any count
        // in that window rather than one fixed value.
        assertTrue(points in 80..119)
        assertEquals(View.GONE, sheet.text(R.id.amount_text).visibility)
        sheet.text(R.id.primary_button).performClick()
        // A second sheet with default settings is shown. Its secondary button reports 2, and both
        // clicks land in the shared options list in click order.
        show { }.text(R.id.secondary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(4, 2), options)
    }
}
