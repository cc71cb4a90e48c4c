package app.widget.bridge

/** View ids of the news module's rows. */
object TransitionType {
    // The FrameLayout that hosts a feed ad slot
    @JvmField val frameId = R.id.feed_frame
    // The container of the content SDK's news page (console-settings)
    @JvmField val contentContainer = R.id.settings_content
    // The hot-news widget (widget_hot_news) and its rows (item_hot_news)
    @JvmField val tv_date = R.id.tv_date
    @JvmField val tv_week = R.id.tv_week
    @JvmField val tv_date_sub = R.id.tv_date_sub
    @JvmField val tv_keyword = R.id.tv_keyword
    @JvmField val view_hot = R.id.view_hot
    @JvmField val view_refresh = R.id.view_refresh
    @JvmField val lv_hot_list = R.id.lv_hot_list
    @JvmField val layout_item = R.id.layout_item
    @JvmField val tv_empty = R.id.tv_empty
    @JvmField val tv_title = R.id.tv_title
    @JvmField val iv_hot = R.id.iv_hot
}
