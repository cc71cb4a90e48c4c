package app.settings5

import app.main.R

/** Sizes of the chat list items. */
object Dimens {
    val messageItem = R.dimen.chat_message_item_height
}
