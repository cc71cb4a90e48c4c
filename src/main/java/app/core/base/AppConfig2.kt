package app.core.base

/** Layout settings of the ad pages: [config] gives the margins a page keeps from its container. */
object AppConfig2 {

    val config = PageConfig()

    class PageConfig {
        /** The margin on each side of an ad page, in pixels: the page fills its container. */
        fun getRangeValue(): Int = 0
    }
}
