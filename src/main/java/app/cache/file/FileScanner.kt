/*
 * Finds files under the cache directory whose names end with a decoded suffix and turns each into
 * an AppItem. scanCacheFiles walks the tree with collectFiles and SuffixFilter, logs each match,
 * then maps it through toFileItem, which reads label, icon and package name via AppInfoReader and
 * adds size and modification time.
 */
package app.cache.file

import android.content.Context
import app.ad.dao.AppItem
import app.cache.info.AppInfoReader
import app.cache.info.FileUtils
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.system.PairLogger
import java.io.File
import java.io.FileFilter

object FileScanner {

    /**
     * Depth-first walk: a null or missing path adds nothing, a plain file is added itself, and a
     * directory's filtered children are visited in turn; a null listFiles result is skipped.
     */
    fun collectFiles(out: MutableList<File>, dir: File?, filter: FileFilter) {
        dir ?: return
        if (!dir.exists()) return
        if (dir.isFile) { out.add(dir); return }
        dir.listFiles(filter)?.forEach { collectFiles(out, it, filter) }
    }

    fun toFileItem(file: File): AppItem {
        val path = file.path
        val application = AppContextHolder.appContext()
        val label = AppInfoReader.readLabel(application, path)
        val icon = AppInfoReader.readIcon(AppContextHolder.appContext(), path)
        val pkg = AppInfoReader.readPackageName(AppContextHolder.appContext(), path)
        val size = file.length()

        return AppItem(
            label,
            pkg,
            path,
            file.lastModified(),
            icon,
            size,
            FileUtils.formatSize(file.length()).toString()
        )
    }

    fun scanCacheFiles(): List<AppItem> {
        val list = mutableListOf<File>()
        val cacheDir = FileUtils.cacheDirPath()
        val root = File(cacheDir)
        collectFiles(list, root, SuffixFilter(ByteStringDecryptor.decryptString(byteArrayOf(), 33)))

        // Items keep the order in which the walk found the files.
        val items = ArrayList<AppItem>(list.size)
        for (f in list) {
            PairLogger.instance.logDebug(ByteStringDecryptor.decryptString(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 26) + f.path)
            items.add(toFileItem(f))
        }
        return items
    }

    fun delete(context: Context, path: String) {}

    private class SuffixFilter(private val suffix: String) : FileFilter {
        override fun accept(pathname: File?): Boolean {
            if (pathname == null) return false
            // Directories always pass so the walk can descend; files match the suffix ignoring
            // case.
            return pathname.isDirectory || pathname.name.endsWith(suffix, true)
        }
    }

    init { ByteStringDecryptor.decryptString(byteArrayOf(), 179) }
}
