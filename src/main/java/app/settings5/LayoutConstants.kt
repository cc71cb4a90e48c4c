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

    /** The chat module's binder mapper's layouts, in its order. */
    @JvmField val FIRST_LAYOUT = R.layout.chat_first_layout
    @JvmField val SECOND_LAYOUT = R.layout.chat_second_layout
    @JvmField val THIRD_LAYOUT = R.layout.chat_third_layout
    @JvmField val BASE_BINDING_FRAGMENT_LAYOUT = R.layout.chat_base_binding_fragment
    @JvmField val FRAGMENT_EMPTY_LAYOUT = R.layout.chat_fragment_empty
    @JvmField val SIXTH_LAYOUT = R.layout.chat_sixth_layout
    @JvmField val SEVENTH_LAYOUT = R.layout.chat_seventh_layout
    @JvmField val EIGHTH_LAYOUT = R.layout.chat_eighth_layout
    @JvmField val FRAGMENT_NETWORK_STATE_LOADING_LAYOUT = R.layout.chat_fragment_network_state_loading
    @JvmField val TENTH_LAYOUT = R.layout.chat_tenth_layout
    @JvmField val ELEVENTH_LAYOUT = R.layout.chat_eleventh_layout
    @JvmField val TWELFTH_LAYOUT = R.layout.chat_twelfth_layout
    @JvmField val THIRTEENTH_LAYOUT = R.layout.chat_thirteenth_layout
    @JvmField val REWARD_DIALOG_LAYOUT = R.layout.chat_reward_dialog
    @JvmField val FIFTEENTH_LAYOUT = R.layout.chat_fifteenth_layout
}
