/*
 * Tests TalvoZaFlow, which drives the lucky-award view through a state kept in SettingsStore. The
 * state becomes 1 after the guide, 2 once the packet is opened, and -1 when the flow is retired.
 * Each test resets MMKV, opens a fresh activity holding a LuckyNewUserAwardView, and records the
 * flow's Z_new_goodluck log messages through Events. Dialogs are looked up by tag in the fragment
 * manager. settle idles the main looper repeatedly so that work done on IO threads has come back
 * before assertions.
 */
package app.talvoza.flow

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.R
import app.bootstrap.LogDispatcher
import app.file.open.EventSink
import app.settings4.SettingsStore
import app.talvoza.dialog.LuckyFollowUpDialog
import app.talvoza.dialog.LuckyNoticeDialog
import com.dn.cxs.common.widgets.LuckyNewUserAwardView
import com.tencent.mmkv.ShadowMMKV
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TalvoZaFlowTest {

    /**
     * This is a single shared sink, so its messages list is cleared in page before each test.
     */
    object Events : EventSink {
        val messages = mutableListOf<String>()
        override fun logMessage(message: String) {
            // the flow's own events; the rest of the app logs others meanwhile
            if (message.startsWith("Z_new_goodluck")) messages.add(message)
        }

        override fun logEvent(eventName: String, data: Map<String, String>) {}
    }

    private lateinit var activity: FragmentActivity
    private lateinit var awardView: LuckyNewUserAwardView
    /**
     * This is a getter, so each use reads the current SettingsStore instance.
     */
    private val store get() = SettingsStore.getInstance()

    @Before
    fun page() {
        ShadowMMKV.reset()
        LogDispatcher.addListener(Events)
        Events.messages.clear()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        awardView = LuckyNewUserAwardView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(awardView) })
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the flow's coroutines hop from the IO threads back to the main thread. */
    private fun settle() {
        // Runs twenty rounds of idling and a 20 ms sleep, about 400 ms in all.
        repeat(20) {
            idle()
            Thread.sleep(20)
        }
    }

    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun tap(dialog: DialogFragment, id: Int) {
        dialog.requireView().findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun firstStartShowsTheGuideOnceAndItClosesByItselfAfterTenSeconds() {
        TalvoZaFlow(activity, awardView).start()
        idle()
        assertEquals(listOf("Z_new_goodluck_show"), Events.messages)

        // Advancing the main looper clock by ten seconds fires the guide's auto-close. That logs
        // the auto event, sets the state to 1 and hides the guide view.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(listOf("Z_new_goodluck_show", "Z_new_goodluck_auto"), Events.messages)
        assertEquals(1, store.getLuckyAwardState())
        assertEquals(View.GONE, awardView.findViewById<View>(R.id.lucky_award_new).visibility)

        // a later start finds the guide done and shows it no more
        TalvoZaFlow(activity, awardView).start()
        idle()
        // The second start finds state 1 and logs no further show event.
        assertEquals(1, Events.messages.count { it == "Z_new_goodluck_show" })
    }

    @Test
    fun openingTheLuckPacketMovesTheRewardOnAndClosingTheAwardRetiresTheFlow() {
        store.setLuckyAwardState(1)
        val flow = TalvoZaFlow(activity, awardView)
        flow.start()
        awardView.findViewById<View>(R.id.lucky_award).performClick()
        settle()
        val packet = dialog("NewGetLuckPacketDialog")!!
        tap(packet, R.id.lucky_dialog_ok)
        // Opening moves the stored state from 1 to 2 and the view's reward state from 0 to 1.
        assertEquals(2, store.getLuckyAwardState())
        assertEquals(1, awardView.rewardState)

        awardView.findViewById<View>(R.id.lucky_award_close).performClick()
        // Closing the award retires the flow: the state becomes -1, the view is gone and the flow
        // is disabled.
        assertEquals(-1, store.getLuckyAwardState())
        assertEquals(View.GONE, awardView.visibility)
        assertFalse(flow.isEnabled)
    }

    @Test
    fun closingTheLuckPacketLeavesTheRewardAsItWas() {
        store.setLuckyAwardState(1)
        TalvoZaFlow(activity, awardView).start()
        awardView.findViewById<View>(R.id.lucky_award).performClick()
        settle()
        tap(dialog("NewGetLuckPacketDialog")!!, R.id.lucky_dialog_close)
        assertEquals(1, store.getLuckyAwardState())
        // Closing the packet leaves the stored state at 1 and the view's reward state at 0.
        assertEquals(0, awardView.rewardState)
    }

    @Test
    fun anOpenedRewardShowsTheNoticeChainOnlyFourDaysAfterTheAward() {
        store.setLuckyAwardState(2)
        awardView.updateRewardState(1)
        store.setLuckyAwardTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
        TalvoZaFlow(activity, awardView).start()
        awardView.findViewById<View>(R.id.lucky_award).performClick()
        settle()
        // Three days after the award is too early, so no notice dialog is added.
        assertNull(dialog(LuckyNoticeDialog.tag))

        store.setLuckyAwardTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        awardView.findViewById<View>(R.id.lucky_award).performClick()
        settle()
        // At four days the notice shows, and confirming it opens the follow-up, whose own confirm
        // retires the flow with state -1.
        tap(dialog(LuckyNoticeDialog.tag)!!, R.id.lucky_dialog_ok)
        val followUp = dialog(LuckyFollowUpDialog.tag)!!
        assertTrue(followUp.isAdded)
        tap(followUp, R.id.lucky_dialog_ok)
        assertEquals(-1, store.getLuckyAwardState())
        assertEquals(View.GONE, awardView.visibility)
    }
}
