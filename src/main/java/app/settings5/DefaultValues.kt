package app.settings5

import app.main.R

/** Defaults of the chat list items: placeholder pictures and the colours of the read marks. */
object DefaultValues {
    val DEFAULT_RANK = R.drawable.chat_placeholder
    val defaultErrorId = R.drawable.chat_placeholder
    val unreadCount = R.drawable.chat_placeholder
    val textColor = R.color.chat_unread_mark
    val badgeColor = R.color.chat_unread_mark
    val iconRes = R.drawable.chat_unread_badge
    val dividerColor = R.color.chat_divider
    /** The popularity page's action button once it is used up. */
    val prefixPath = R.drawable.chat_button_done
}
