/*
 * Checks how ChatListViewModel turns pages of MessageRecord into list items. A first page fills
 * messages, a later page marked as history fills historyMessages, and appendMessage adds a live
 * message straight to an adapter. It also checks that an empty page publishes nothing and that two
 * quick showExitHint calls toast only once.
 */
package app.chat.viewmodel

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.config.MessageRecord
import app.feature.home.chat.R
import app.message.viewmodel.ListItemModel
import app.message.viewmodel.MessageViewModel
import app.ui.adapter2.ArticleMultiAdapter
import com.mc.cpyr.rgp.model.data.MsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ChatListViewModelTest {

    private fun model() = AppViewModelFactory().create(ChatListViewModel::class.java)

    @Test
    fun textMessagesBecomeChatItemsAndPacketsMessageItemsOnTheirList() {
        val model = model()
        // By type, DEFAULT becomes a ListItemModel and RED_PACKET a MessageViewModel, in the order
        // given.
        model.publishMessages(listOf(MessageRecord(1, type = MsgType.DEFAULT.type), MessageRecord(2, type = MsgType.RED_PACKET.type)))
        assertTrue(TestServers.awaitMain { model.messages.value != null })
        val (text, packet) = model.messages.value!!
        assertTrue(text is ListItemModel)
        assertTrue(packet is MessageViewModel)
        // a later page goes to the history list
        model.publishMessages(listOf(MessageRecord(3, type = MsgType.DEFAULT.type)), true)
        assertTrue(TestServers.awaitMain { model.historyMessages.value != null })
        // The history page leaves messages at the first page's two items.
        assertEquals(2, model.messages.value!!.size)

        // a live packet joins the shown list; its row shows the packet with its unread marks
        val adapter = ArticleMultiAdapter()
        model.appendMessage(adapter, MessageRecord(4, name = "New packet", type = MsgType.RED_PACKET.type), true, false)
        // Appending a message clears emptyFlag.
        assertFalse(model.emptyFlag.get())
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The row is built and bound by hand, as a RecyclerView would do, to read what the adapter
        // shows at position 0.
        val row = adapter.createViewHolder(parent, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("New packet", row.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.indicator).visibility)
    }

    @Test
    fun anEmptyPageChangesNothingAndOnlyTheFirstBackPressWithinTwoSecondsShowsTheExitHint() {
        val model = model()
        model.publishMessages(emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(model.messages.value)

        model.showExitHint(RuntimeEnvironment.getApplication())
        model.showExitHint(RuntimeEnvironment.getApplication())
        // Two back-to-back calls show one toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
