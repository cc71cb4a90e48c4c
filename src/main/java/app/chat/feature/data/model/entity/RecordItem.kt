package app.chat.feature.data.model.entity

/** One who grabbed from a red packet: picture and nickname. */
data class RecordItem(val avatar: String, val nickname: String)
