package app.settings5

import app.main.R

/** Item layouts of the chat lists; each doubles as the item's type. */
object LayoutConstants {
    /** A chat item: picture, name and text ([app.message.viewmodel.ListItemModel]). */
    val ITEM_TYPE = R.layout.chat_item_image

    /** A message item with its read marks ([app.message.viewmodel.MessageViewModel]). */
    val messageItem = R.layout.chat_item_message

    /** The chat list adapter's names of the two item types. */
    val IMAGE_TYPE = ITEM_TYPE
    val PRODUCT_TYPE = messageItem

    /** The chat home's name of the chat item type. */
    val TYPE_LIST_ITEM = ITEM_TYPE

    /** The hint the chat guide shows beside the first red packet. */
    val chartLayout = R.layout.chat_guide

    /** The popularity page. */
    val fragmentPopularity = R.layout.fragment_popularity
}
