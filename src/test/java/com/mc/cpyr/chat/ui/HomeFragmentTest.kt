/*
 * Drives the chat HomeFragment end to end. openHome signs a user in against an in-memory chat
 * store and opens the page by its route, and livePacket pushes a red packet record through
 * IMWork.messageStore. The tests then follow the packet through the offer dialog, the ad result
 * handler, the detail page, the new-user guide and the balance count-up. The main looper's clock
 * is moved by hand, so timed steps such as the five-second guide timeout and the count-up run only
 * when advance is called. Every test calls openHome first, because it sets up the store and the
 * signed-in user.
 */
package com.mc.cpyr.chat.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ad.dialog.AdDialogFragment
import ads.controller.state.AdResult
import app.ads.config.MessageRecord
import app.container.full.FullContainerActivity
import app.message.viewmodel.MessageViewModel
import app.rpg.repository.HomeRepository
import app.ui.adapter2.ArticleMultiAdapter
import com.chat.module.home.R
import com.mc.cpyr.chat.work.IMWork
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.time.Duration
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import polling.ply.PollingService
import server.TestChatStore
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /** Signs in a WeChat user and opens the chat home by its route; waits for the session to show. */
    private fun openHome(): HomeFragment {
        // The in-memory store is set before login, so both the login and the page opened below use
        // it.
        TestChatStore.useInMemoryStore()
        // collect() runs the login flow to its end, and runBlocking holds the test until it does.
        runBlocking { HomeRepository.get().login("wx-1", "", "Tester").collect() }
        // awaitMain pumps the main looper until userInfo is set, so the page opens with a
        // signed-in user.
        assertTrue(TestServers.awaitMain { HomeRepository.get().userInfo.value != null })
        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/chat/fragment/conversationList")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // A hidden loading view marks that the session load has finished; the error view is
        // checked separately in the first test.
        assertTrue(TestServers.awaitMain { page.getBindingOf().stateLayout.loadingView.visibility == View.GONE })
        return page
    }

    /** A live packet from the IM service: it joins the list as its last row. */
    private fun livePacket(page: HomeFragment, id: Int): MessageViewModel {
        val adapter = page.getBindingOf().recyclerView.adapter as ArticleMultiAdapter
        val before = adapter.itemCount
        IMWork.messageStore.value = MessageRecord(id, name = "Packet $id", sessionId = "group-1", type = MsgType.RED_PACKET.type)
        // The count is checked right after the value is set, so the record has to become exactly
        // one new row without any looper idle.
        assertEquals(before + 1, adapter.itemCount)
        // The new row is the adapter's last item; its MessageViewModel is returned so that tests
        // can read and change its state.
        return adapter.items.last() as MessageViewModel
    }

    private fun RecyclerView.tapPacketRow(position: Int) {
        // Measuring and laying out at a fixed 1080×4000 creates view holders for the rows; without
        // this, findViewHolderForAdapterPosition gives null and the !! throws.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.red_packet_root).performClick()
        // Idling lets the dialog transaction started by the click run before the caller looks for
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * idleFor moves the looper clock forward by millis and runs everything posted up to then; for
     * example, advance(5000) fires a post delayed by five seconds.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun routeOpensTheChatHomeOnTheServersSessionAndALivePacketIsOfferedWithItsAd() {
        val page = openHome()
        // the IM client runs and the server's first session is shown
        assertTrue(PollingService.launcher.isRunning)
        assertEquals(View.GONE, page.getBindingOf().stateLayout.errorView.visibility)
        // livePacket sends its records to "group-1", so they land in this session's list.
        assertEquals("group-1", page.requireSessionId())

        val packet = livePacket(page, 7)
        val list = page.getBindingOf().recyclerView
        // itemCount - 1 is the packet that livePacket has just appended.
        list.tapPacketRow(list.adapter!!.itemCount - 1)
        val offer = page.childFragmentManager.fragments.filterIsInstance<OpenRedPacketDialogFragment>().single()
        assertEquals("Packet 7", offer.viewModel.summary)

        // opening asks for the reward ad first; none fills here, so the packet stays closed
        offer.requireView().findViewById<TextView>(app.main.R.id.openButton).performClick()
        // Moves the clock 300 ms so the steps posted after the click get to run.
        advance(300)
        assertTrue(page.isRedPacketOpenedState())
        assertFalse(page.childFragmentManager.fragments.any { it is RedPackDetailFragment })
        // The state must stay short of CLICK, the value the ad-result path sets in the watched-ad
        // test.
        assertNotEquals(MsgReadState.CLICK.state, packet.state.get())
    }

    @Test
    fun closingTheOfferAsksForNoAd() {
        val page = openHome()
        livePacket(page, 9)
        val list = page.getBindingOf().recyclerView
        list.tapPacketRow(list.adapter!!.itemCount - 1)
        val offer = page.childFragmentManager.fragments.filterIsInstance<OpenRedPacketDialogFragment>().single()
        offer.requireView().findViewById<TextView>(app.main.R.id.closeButton).performClick()
        advance(300)
        // No AdDialogFragment may be added after closing, even once the delayed steps have run.
        assertFalse(page.childFragmentManager.fragments.any { it is AdDialogFragment })
    }

    @Test
    fun aWatchedAdOpensThePacketMarksItOpenedAndShowsItsAward() {
        val page = openHome()
        val packet = livePacket(page, 8)
        // Calls the ad result handler directly with a CLOSE status and no ad; the 0 and false are
        // passed to AdStatusConsumer as they stand.
        AdStatusConsumer(page, packet, 0, false).accept(AdResult(null, AdStatus.CLOSE, ""))
        advance(300)
        val detail = page.childFragmentManager.fragments.filterIsInstance<RedPackDetailFragment>().single()
        // CLICK is the state under which the packet is not offered again, as the next test checks.
        assertEquals(MsgReadState.CLICK.state, packet.state.get())
        val name = detail.requireView().findViewById<TextView>(app.chat.feature.main.R.id.tvPacketName)
        assertEquals("Packet 8", name.text.toString())
        // the award arrives from the server: the rate shown is between 82 and 97
        assertTrue(TestServers.awaitMain { detail.getSuccessRate() in 82f..96.99f })
    }

    @Test
    fun anOpenedPacketIsNotOfferedAgainAndNobodySignedInMayOpenNone() {
        val page = openHome()
        val packet = livePacket(page, 10)
        // With the packet already in CLICK state, checkAndOpenRedPacket must add no offer dialog.
        packet.state.set(MsgReadState.CLICK.state)
        page.checkAndOpenRedPacket(packet, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.childFragmentManager.fragments.any { it is OpenRedPacketDialogFragment })

        // Back to READ, so on the second call only the missing user stands in the way.
        packet.state.set(MsgReadState.READ.state)
        // An empty UserInfo replaces the signed-in user; the call must then show exactly one toast
        // instead of the offer.
        HomeRepository.get().userInfo.value = app.ads.config.UserInfo()
        page.checkAndOpenRedPacket(packet, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.childFragmentManager.fragments.any { it is OpenRedPacketDialogFragment })
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aNewUsersPacketShowsTheGuideAndOpensItselfAfterFiveSeconds() {
        val page = openHome()
        val adapter = page.getBindingOf().recyclerView.adapter as ArticleMultiAdapter
        // A NEW_PACKET record rather than RED_PACKET is what the guide is expected to appear for.
        IMWork.messageStore.value = MessageRecord(11, name = "New packet", sessionId = "group-1", type = MsgType.NEW_PACKET.type)
        val list = page.getBindingOf().recyclerView
        // Layout creates the row views; the guide is looked for only after this and a looper idle.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        // the guide dims the page around the first row's packet
        val content = page.requireActivity().findViewById<android.view.ViewGroup>(android.R.id.content)
        // The guide is found by class name among the content frame's direct children, since the
        // test holds no reference to it.
        assertTrue((0 until content.childCount).any { content.getChildAt(it).javaClass.name.startsWith("com.chat.module.guide.Guide") })

        // nobody taps it: after five seconds the first packet is offered and the guide goes
        advance(5000)
        val offer = page.childFragmentManager.fragments.filterIsInstance<OpenRedPacketDialogFragment>().single()
        // The offer has to be for the first item, adapter.items[0], compared by summary.
        assertEquals((adapter.items[0] as MessageViewModel).summary, offer.viewModel.summary)
        assertFalse((0 until content.childCount).any { content.getChildAt(it).javaClass.name.startsWith("com.chat.module.guide.Guide") })
    }

    @Test
    fun anAwardCountsTheAmountUpToTheNewBalanceAndTheProgressMarkGoes() {
        val page = openHome()
        val binding = page.getBindingOf()
        // Invokes the handler with the pair (100, 3100); after 3500 ms of clock the amount must
        // read 3100 and the progress view must be gone.
        ProgressRangeHandler(page)(Pair(100, 3100))
        advance(3500)
        assertEquals("3100", binding.tvAmount.text.toString())
        assertEquals(View.GONE, binding.progressView.visibility)
    }
}
