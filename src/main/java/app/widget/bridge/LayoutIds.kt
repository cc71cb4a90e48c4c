package app.widget.bridge

/** Layouts of the news cards. */
object LayoutIds {
    @JvmField val headerLayout = R.layout.header_item
    @JvmField val item_image_grid_card = R.layout.item_image_grid_card
    @JvmField val item_image_text_card = R.layout.item_image_text_card
    @JvmField val shareItem = R.layout.share_item
    @JvmField val contentItem = R.layout.feed_content_item
    @JvmField val secondaryItem = R.layout.feed_secondary_item
    // The news page of the content SDK (console-settings)
    @JvmField val fragment_settings = R.layout.fragment_settings
    // The photo ad row binds the link template's views (FeedItemBinding)
    @JvmField val photoItem = R.layout.feed_link_item
    @JvmField val textCard = R.layout.feed_text_card
    @JvmField val listRow = R.layout.feed_list_row
    @JvmField val photoCard = R.layout.feed_photo_item
    @JvmField val ITEM_LIST = R.layout.item_list
    @JvmField val HOT_INPUT = R.layout.hot_input
    @JvmField val WEB_PAGE = R.layout.activity_web_page
    @JvmField val widget_hot_news = R.layout.widget_hot_news
    @JvmField val item_hot_news = R.layout.item_hot_news
    @JvmField val newsList = R.layout.news_list
    @JvmField val fragmentTabs = R.layout.news_fragment_tabs
}
