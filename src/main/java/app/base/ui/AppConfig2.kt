package app.base.ui

/** Layout settings of the ad flow pages. */
object AppConfig2 {
    /** The margin on each side of a flow page, in pixels: the page fills its container. */
    val inset: Int = 0
}
