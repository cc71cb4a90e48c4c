package app.widget.bridge

/** View ids of the news module's rows. */
object TransitionType {
    // The FrameLayout that hosts a feed ad slot
    @JvmField val frameId = R.id.feed_frame
    // The container of the content SDK's news page (console-settings)
    @JvmField val contentContainer = R.id.settings_content
}
