/*
 * Returns an album's subtitle for display, or its label when the subtitle is null or empty.
 */
package app.ui.holder.text

import app.media.model.Album

/**
 * 文字解析器
 */
object TextResolver {

    /**
     * 获取数据显示文字，副标题为空时使用标签
     */
    fun resolveText(data: Album): String? {
        return if (data.subtitle.isNullOrEmpty()) {
            data.label
        } else {
            data.subtitle
        }
    }
}
