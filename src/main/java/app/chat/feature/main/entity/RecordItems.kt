package app.chat.feature.main.entity

import app.chat.feature.data.model.entity.RecordItem
import app.message.viewmodel.MessageViewModel

/** A grab record as a row of the packet's record list: picture and nickname. */
fun RecordItem.toMessageViewModel() = MessageViewModel(name = avatar, summary = nickname)
