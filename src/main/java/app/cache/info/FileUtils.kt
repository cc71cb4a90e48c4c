package app.cache.info

import android.text.format.Formatter
import app.common.context.AppContextHolder

/** The cache folder the app's downloads go to, and file sizes for display. */
object FileUtils {

    /** The app's external cache folder, or its internal one when there is no external storage. */
    fun cacheDirPath(): String {
        val context = AppContextHolder.appContext()
        return (context.externalCacheDir ?: context.cacheDir).absolutePath
    }

    fun formatSize(bytes: Long): String = Formatter.formatFileSize(AppContextHolder.appContext(), bytes)
}
