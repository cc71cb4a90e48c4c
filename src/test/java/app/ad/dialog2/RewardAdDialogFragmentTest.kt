/*
 * Checks how RewardAdDialogFragment reads the step and values from the activity's AdViewModel to
 * pick the amount it shows. open clears the global ad value and builds an activity. It writes
 * step, base and bonus into the view model before the dialog is shown, then shows the dialog and
 * collects its results.
 */
package app.ad.dialog2

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.R
import app.ads.wrapper.AdManager
import app.viewmodel.AdViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardAdDialogFragmentTest {

    private fun open(step: Int, base: Int, bonus: Int): Pair<RewardAdDialogFragment, MutableList<Int>> {
        AdManager.getInstance().value = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity).get(AdViewModel::class.java).apply {
            this.step = step
            baseValue = base
            bonusValue = bonus
        }
        val dialog = RewardAdDialogFragment()
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "bonus").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to results
    }

    @Test
    fun stepBonusFromStepSevenAddsHalfTheBonusAndCancelClosesWithOk() {
        // From step 7 the bonus is halved and added: 10 + 4 / 2 = 12.
        val (dialog, results) = open(step = 7, base = 10, bonus = 4)
        assertEquals("12", dialog.requireView().findViewById<TextView>(R.id.countText).text.toString())

        // Cancel closes the dialog with RESULT_OK rather than a cancel code.
        dialog.requireView().findViewById<TextView>(R.id.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Activity.RESULT_OK), results)
    }

    @Test
    fun beforeStepSevenTheBaseIsDoubled() {
        // Below step 7 the bonus is ignored and the base doubled: 10 × 2 = 20.
        val (dialog, _) = open(step = 6, base = 10, bonus = 4)
        assertEquals("20", dialog.requireView().findViewById<TextView>(R.id.countText).text.toString())
    }
}
