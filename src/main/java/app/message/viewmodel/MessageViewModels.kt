/*
 * Maps stored message records and session info into list and chat models, each record call
 * wrapping the read flag in a new ObservableInt.
 */
package app.message.viewmodel

import androidx.databinding.ObservableInt
import app.ads.config.MessageRecord
import app.ads.config.SessionInfo
import com.mc.cpyr.chat.bean.ConversationBean

fun MessageRecord.toChatItem() = ListItemModel(head, name, message, ObservableInt(isRead), mid)

/**
 * Fields shift roles: head becomes name, name becomes summary and message becomes time.
 */
fun MessageRecord.toMessageViewModel() = MessageViewModel(
    name = head,
    summary = name,
    time = message,
    state = ObservableInt(isRead),
    position = mid,
    type = type,
)

fun SessionInfo.toConversationBean(): ConversationBean {
    return ConversationBean(peerId, sessionId, sessionName, sessionIcon)
}
