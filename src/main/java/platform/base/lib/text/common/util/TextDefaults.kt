/*
 * Each function returns the same fixed string on every call.
 */
package platform.base.lib.text.common.util

/** 网页抽奖页的默认文字：无地址时的页面码与日志标签 */
object TextDefaults {
    fun defaultPageCode(): String = "web_draw"

    fun showLogTag(): String = "show"

    fun loadLogTag(): String = "load"
}
