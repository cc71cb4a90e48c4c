/*
 * Builds storage paths and deletes or probes files. App-directory paths flow from
 * externalStorageRoot through appDirPath to joinWithAppDir. Each of these returns an empty string,
 * never null, when the storage state does not match the decoded string. delete(String) turns the
 * path into a File with toFile, then hands directories to deleteRecursively and everything else to
 * deleteFile. existsAt checks the file system first and only then tries a content-resolver lookup.
 */
package app.android.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.codec.StringCipher
import app.codec.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 文件与路径工具
 */
object FileUtils {

    /**
     * 拼接指定的文件路径
     */
    fun buildPath(dirName: String): String {
        // The result has the form decoded, separator, decoded, separator, dirName, separator,
        // decoded, using the platform separator.
        val sb = StringBuilder(StringDecoder.decode(byteArrayOf(), 87));
        sb.append(File.separatorChar)
        sb.append(StringDecoder.decode(byteArrayOf(), 243))
        sb.append(File.separatorChar)
        sb.append(dirName)
        sb.append(File.separatorChar)
        sb.append(StringDecoder.decode(byteArrayOf(), 23))
        return sb.toString()
    }

    /**
     * 删除文件或目录，支持递归删除
     */
    fun delete(path: String?): Boolean {
        // A null or empty path becomes a null File, so this returns false.
        return delete(path.toFile())
    }

    /**
     * 将字符串路径转换为文件对象，如果字符串为null或为空，则返回null
     */
    fun String?.toFile(): File? {
        return if (this!=null && this.isNotEmpty()) File(this) else null
    }
    /**
     * 删除文件；如果文件不存在，则认为它已经被删除；如果它是目录，则返回 false
     *
     * @return 如果文件对象被删除或在此操作开始时不存在，则返回 true；否则返回 false
     */
    fun deleteFile(file: File?): Boolean {
        // Returns true when the file is absent, or when it is a regular file that was deleted. An
        // existing directory yields false and is left untouched.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    fun deleteRecursively(file: File?): Boolean {
        /* 文件对象为null时返回 false */
        if (file == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        /* 如果它不是目录，则返回 false */
        if (!file.isDirectory) {
            return false
        }
        // listFiles can return null. In that case the loop is skipped and only the final delete of
        // the directory is attempted.
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            // Stops at the first child that cannot be removed. Children deleted before it stay
            // deleted, so the directory can be left partly emptied.
            for (target in files) {
                if (target.isFile) {
                    if (!target.delete()) {
                        return false
                    }
                } else if (target.isDirectory && !deleteRecursively(target)) {
                    return false
                }
            }
        }
        // The directory itself is removed only after its children, since File.delete refuses a
        // non-empty directory.
        return file.delete()
    }

    /**
     * 删除文件或目录，支持递归删除
     */
    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A missing path is not a directory, so it goes to deleteFile and counts as already
        // deleted (true).
        return if (file.isDirectory) deleteRecursively(file) else deleteFile(file)
    }

    /**
     * 获取外部存储根目录
     */
    val externalStorageRoot: String
        get() {
            var externalStorageRoot = ""
            val state = Environment.getExternalStorageState()
            // The root is read only when the storage state equals the decoded string; otherwise
            // the empty string serves as the "unavailable" result.
            if (state == StringCipher.decode(byteArrayOf(), 20)) {
                val externalStorage = Environment.getExternalStorageDirectory()
                externalStorageRoot = externalStorage.absolutePath
            }
            return externalStorageRoot
        }

    val appDirPath: String
        get() {
            val externalStorageRoot = externalStorageRoot
            // For example, with root R the result is R, separator, decoded, separator, decoded.
            // With no root the result is empty.
            return if (externalStorageRoot.isNotEmpty()) {
                (externalStorageRoot + File.separatorChar
                        + StringCipher.decode(byteArrayOf(), 238)
                        + File.separatorChar + StringCipher.decode(byteArrayOf(), 49))
            } else ""
        }


    fun joinWithAppDir(path: String): String {
        val dir = appDirPath
        // An empty app directory makes the whole result empty rather than a relative path, so
        // joinWithAppDir("a") gives "" when storage is unavailable.
        return if (dir.isNotEmpty()) {
            dir + File.separatorChar + path
        } else ""
    }


    fun existsAt(context: Context, path: String): Boolean {
        val file = path.toFile()
        if (file != null) {
            // Only a path that does not exist on disk is retried as a content URI.
            return if (file.exists()) true else existsInMediaStore(context, path)
        }
        return false
    }

    fun existsInMediaStore(context: Context, uri: String): Boolean {
        // Below API 29 (Q) no lookup is done and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Opening a descriptor shows that the URI resolves; it is closed at once, and a
                // failed close is ignored. A null descriptor or FileNotFoundException gives false,
                // while other exceptions propagate.
                context.contentResolver.openAssetFileDescriptor(Uri.parse(uri), StringDecoder.decode(byteArrayOf(), 82))?.let { descriptor ->
                    try{
                        descriptor.close()
                    }catch(ignored: IOException){

                    }
                } ?: return false
                return true
            } catch (e: FileNotFoundException) {
                return false
            }
        }
        return false
    }
}
