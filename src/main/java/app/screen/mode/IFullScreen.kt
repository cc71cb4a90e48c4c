/*
 * Implemented by a page that switches full screen on and off when onFullScreen tells it to.
 */
package app.screen.mode

/**
 * 可切换全屏的页面
 */
interface IFullScreen {
    fun onFullScreen(fullScreen: Boolean)
}
