/*
 * Drives the step reward dialogs on a Robolectric FragmentActivity and reads their views to check
 * the amounts they show. Each dialog is opened with showForResult, whose stream collects results.
 * The main looper is drained after every show, click or recreate so fragment transactions and
 * posted work complete before the asserts. With no reward ad filled, the claim path ends with no
 * result emitted. A recreated activity must rebuild the claim dialog with the same amount.
 */
package ad.step.reward.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StepRewardDialogsTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Runs every task queued on the paused main looper; called after each show, click or recreate.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The claim dialog offers twice the steps' coins; with no reward ad filled, claiming credits nothing. */
    @Test
    fun claimDialogCreditsNothingWithoutTheRewardAd() {
        val results = ArrayList<Int>()
        // Thirty coins for the steps: the dialog shows double, so the label reads 60.
        val dialog = StepRewardDialog("7", 30)
        dialog.showForResult(activity.supportFragmentManager, StepRewardDialog.tag).subscribe { results.add(it) }
        idle()
        val view = dialog.requireView()
        assertEquals("60", view.findViewById<android.widget.TextView>(app.running.common.ui.res.R.id.reward_amount).text.toString())

        view.findViewById<android.view.View>(app.running.common.ui.res.R.id.claim_button).performClick()
        idle()
        assertTrue(results.isEmpty())
        // After the claim, the dialog still reports that its dismiss ad should show.
        assertTrue(dialog.shouldShowDismissAd)

        view.findViewById<android.view.View>(app.running.common.ui.res.R.id.close_button).performClick()
        idle()
        assertTrue(results.isEmpty())
        assertTrue(activity.supportFragmentManager.fragments.none { it is StepRewardDialog })
    }

    /** A claim dialog that the system rebuilds (a rotation) offers the same reward. */
    @Test
    fun aClaimDialogRebuiltAfterRotationOffersTheSameReward() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        StepRewardDialog("7", 30).showForResult(controller.get().supportFragmentManager, StepRewardDialog.tag).subscribe()
        idle()
        // recreate() destroys and rebuilds the activity, so the dialog found next is a fresh
        // instance restored by the fragment manager.
        controller.recreate()
        idle()
        val rebuilt = controller.get().supportFragmentManager.fragments.filterIsInstance<StepRewardDialog>().single()
        assertEquals("60", rebuilt.requireView().findViewById<android.widget.TextView>(app.running.common.ui.res.R.id.reward_amount).text.toString())
    }

    /** The result dialog shows the doubled reward, and closes after the (unfilled) closing ad. */
    @Test
    fun resultDialogShowsTheDoubledRewardAndCloses() {
        // A base of 25 is shown doubled, as 50, in the title.
        ResultDialogFragment.newInstance(25).showForResult(activity.supportFragmentManager, "result").subscribe()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ResultDialogFragment>().single()
        val view = dialog.requireView()
        assertEquals("50", view.findViewById<android.widget.TextView>(app.running.common.ui.res.R.id.title_text).text.toString())

        view.findViewById<android.view.View>(app.running.common.ui.res.R.id.close_button).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is ResultDialogFragment })
    }
}
