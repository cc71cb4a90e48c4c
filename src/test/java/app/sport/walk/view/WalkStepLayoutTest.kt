/*
 * Drives a WalkStepLayout inside an activity through its whole card. It covers the goal label, the
 * progress bar, the animated step count, the distance text, the coin fly-out, the goal dialog and
 * the coin pill's link to RewardHubActivity. Each step posts work on the main looper, so the test
 * idles or advances the looper clock before reading views.
 */
package app.sport.walk.view

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.feature.main.home.module.reward.RewardHubActivity
import app.session.model.StepProvider
import app.steps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalkStepLayoutTest {

    @Test
    fun theCardShowsStepsProgressAndGoalAndFliesCoins() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val card = WalkStepLayout(activity)
        activity.setContentView(card)
        card.setupViews(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val goal = card.findViewById<TextView>(R.id.tvMaxTxt)
        // The goal label starts at 10000 steps.
        assertEquals("目标步数10000步", goal.text.toString())

        // A quarter of the report interval is expected to show as 25 on the progress bar.
        card.setStepProgress(StepProvider.getReportInterval() / 4)
        card.animateStepCount(1200)
        card.setKilometer("0.8")
        // Two seconds of looper time let the count animation reach 1200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(25, card.findViewById<ProgressBar>(R.id.progressView).progress)
        assertEquals("1200", card.findViewById<TextView>(R.id.walkStepNumTv).text.toString())
        assertEquals("0.8km\n公里", card.findViewById<TextView>(R.id.walkKilometer).text.toString())

        // five coins fly from the walk icon to the coin pill, then are removed
        val flyRoot = card.findViewById<FrameLayout>(R.id.flyRoot)
        val children = flyRoot.childCount
        card.openStepReport()
        assertEquals(children + 5, flyRoot.childCount)
        // Three seconds of looper time are enough for every coin animation to end and remove its
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(children, flyRoot.childCount)

        // the goal dialog's answer becomes the label
        card.findViewById<android.view.View>(R.id.stepGoal).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // findEdit searches the dialog's view tree for the input field.
        findEdit(dialog.window!!.decorView)!!.setText("8000")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("目标步数8000步", goal.text.toString())

        // the coin pill opens the reward hub
        card.findViewById<android.view.View>(R.id.goldView).performClick()
        // Robolectric records started activities, and the next one must be RewardHubActivity.
        assertEquals(RewardHubActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * A depth-first search: it returns the view itself if it is an EditText, otherwise the first
     * match among a group's children in order, or null.
     */
    private fun findEdit(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
