/*
 * Checks how a stored `MessageRecord` maps to a message list item and to a chat item, how the
 * item's read state drives its selection, and how `SessionInfo` maps to a conversation bean. It
 * runs on the plain JVM without Robolectric.
 */
package app.message.viewmodel

import app.ads.config.MessageRecord
import app.ads.config.SessionInfo
import app.settings5.LayoutConstants
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageViewModelsTest {

    private val record = MessageRecord(
        mid = 7, head = "https://example.test/a.png", message = "hello", name = "Ann",
        type = MsgType.RED_PACKET.type, sessionId = "s1", isRead = MsgReadState.READ.state
    )

    @Test
    fun recordsBecomeListItems() {
        val item = record.toMessageViewModel()
        // `toMessageViewModel` puts `head` into `name`, the sender's `name` into `summary`,
        // `message` into `time` and `mid` into `position`. The assertions pin these positions as
        // they stand.
        assertEquals("https://example.test/a.png", item.name)
        assertEquals("Ann", item.summary)
        assertEquals("hello", item.time)
        assertEquals(7, item.position)
        assertEquals(MsgType.RED_PACKET.type, item.type)
        assertEquals(LayoutConstants.messageItem, item.itemType)

        val chat = record.toChatItem()
        // The chat item takes `head`, `name` and `message` as title, subtitle and label, in that
        // order.
        assertEquals(listOf("https://example.test/a.png", "Ann", "hello"), listOf(chat.title, chat.subtitle, chat.label))
        assertEquals(LayoutConstants.ITEM_TYPE, chat.itemType)
    }

    @Test
    fun anItemIsSelectedExactlyWhileItsPacketIsClicked() {
        val item = record.toMessageViewModel()
        // `selected` tracks `state` without rebinding: it is true only while the state equals
        // CLICK, and it turns false again once READ is set.
        assertFalse(item.selected.get())
        item.state.set(MsgReadState.CLICK.state)
        assertTrue(item.selected.get())
        item.state.set(MsgReadState.READ.state)
        assertFalse(item.selected.get())
    }

    @Test
    fun aSessionWithoutIdGivesAConversationWithoutId() {
        val bean = SessionInfo(peerId = "p", sessionId = null, sessionName = "Group").toConversationBean()
        // A null `sessionId` passes through as null, while a given id such as "s2" is kept
        // unchanged.
        assertNull(bean.sessionId)
        assertEquals("s2", SessionInfo(sessionId = "s2").toConversationBean().sessionId)
    }
}
