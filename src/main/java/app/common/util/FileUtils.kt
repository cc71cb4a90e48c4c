package app.common.util

import app.cache.info.FileUtils as SizeFormat

/** Splits a formatted size into its number and its unit ("12.3" and " MB"). */
object FileUtils {

    fun formatNumber(bytes: Long): String = SizeFormat.formatSize(bytes).substringBefore(' ')

    fun formatUnit(bytes: Long): String {
        val text = SizeFormat.formatSize(bytes)
        return if (text.contains(' ')) " " + text.substringAfter(' ') else ""
    }

    fun formatSizeValue(bytes: Long): String = formatNumber(bytes)

    fun formatSizeUnit(bytes: Long): String = formatUnit(bytes)
}
