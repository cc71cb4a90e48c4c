package app.widget.bridge

/** Layouts of the news cards. */
object LayoutIds {
    @JvmField val headerLayout = R.layout.header_item
    @JvmField val item_image_grid_card = R.layout.item_image_grid_card
    @JvmField val item_image_text_card = R.layout.item_image_text_card
    @JvmField val shareItem = R.layout.share_item
    @JvmField val contentItem = R.layout.feed_content_item
    @JvmField val secondaryItem = R.layout.feed_secondary_item
    // The photo ad row binds the link template's views (FeedItemBinding)
    @JvmField val photoItem = R.layout.feed_link_item
}
