/*
 * One call turns a page's loading state on or off.
 */
package app.ui

/** 显示加载状态的页面：广告准备好后由会话监听关闭加载 */
interface LoadingHost {
    fun setLoading(loading: Boolean)
}
