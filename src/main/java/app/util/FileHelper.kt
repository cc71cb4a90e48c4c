package app.util

import app.cache.info.FileUtils
import java.io.File

/** Deletes the scenes' files and formats sizes. */
object FileHelper {

    /** Deletes the file or folder at [path]; true when nothing is left there. */
    fun delete(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) return false
        return file.deleteRecursively()
    }

    fun formatSize(bytes: Long): CharSequence = FileUtils.formatSize(bytes)
}
