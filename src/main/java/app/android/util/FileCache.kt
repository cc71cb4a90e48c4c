/*
 * Resolves cache locations, turns path strings into File objects and checks whether a path exists.
 * A path exists if it is a plain file or, from Android Q on, a content Uri that can be opened. It
 * also deletes files and directory trees and turns a string key into a lowercase hex digest.
 * fileExists falls back to pathExists, which falls back to isUriReadable, so a path counts as
 * present if any of these checks succeeds. delete sends directories to deleteRecursively and
 * everything else to deleteFile, and no member keeps state.
 */
package app.android.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 文件缓存
 */

object FileCache {


    fun getCacheDir(context: Context): File {
        // Prefers the app-specific external cache and falls back to internal cache when
        // externalCacheDir is null, for example when shared storage is not mounted.
        return context.externalCacheDir ?: context.cacheDir
    }

    fun getCacheRoot(context: Context): File {
        // Only builds the File for a subdirectory of the cache dir; the directory is not created
        // here.
        return File(getCacheDir(context), StringDecoder.decode(byteArrayOf(), 88))
    }

    fun toFile(path: String?): File? {
        // Null and empty strings both map to null, which callers treat as no file.
        return if (path.isNullOrEmpty()) null else File(path)
    }

    fun fileExists(context: Context, file: File): Boolean {
        return if (file.exists()) {
            true
        } else pathExists(context, file.absolutePath)
    }

    fun pathExists(context: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        // A path that is not a real file is retried as a Uri string, so a content Uri can still
        // count as existing.
        return file.exists() || isUriReadable(context, path)
    }

    fun isUriReadable(context: Context, path: String?): Boolean {
        // Below Android Q only real files count and the Uri check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        // The descriptor is opened only to learn whether it can be; a FileNotFoundException means
        // not readable, while other exceptions reach the caller.
        val descriptor: AssetFileDescriptor? = try {
            context.contentResolver.openAssetFileDescriptor(
                Uri.parse(path),
                StringDecoder.decode(byteArrayOf(), 23)
            )
        } catch (ignored: FileNotFoundException) {
            return false
        }
        if (descriptor == null) {
            return false
        }
        try {
            // Close failures are ignored because the successful open already answered the
            // question.
            descriptor.close()
        } catch (ignored: IOException) {
        }
        return true
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else {
            deleteFile(file)
        }
    }

    fun deleteFile(file: File?): Boolean {
        // A missing file counts as deleted and returns true; an existing directory returns false
        // without being touched.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    fun deleteRecursively(root: File?): Boolean {
        if (root == null) {
            return false
        }
        // A missing root is treated as already deleted.
        if (!root.exists()) {
            return true
        }
        if (!root.isDirectory) {
            return false
        }
        // listFiles returns null on an I/O error, and then only root.delete is attempted, which
        // fails for a non-empty directory.
        val files = root.listFiles()
        if (files != null) {
            // Stops at the first child that cannot be deleted and returns false, so children
            // removed so far stay gone and the rest remain.
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory && !deleteRecursively(file)) {
                    return false
                }
            }
        }
        return root.delete()
    }

    fun md5(key: String): String {
        // An empty key is returned unchanged without hashing.
        if (key.isEmpty()) return key
        try {
            // The algorithm name is decoded at runtime; if it is unavailable the exception is
            // caught and the key itself is returned.
            val digest = MessageDigest.getInstance(ByteStringDecryptor.decrypt(byteArrayOf(), 157))
            val bytes = digest.digest(key.toByteArray(Charsets.UTF_8))
            val result = StringBuffer()
            for (b in bytes) {
                // Masking with 0xFF maps signed bytes to 0..255, so byte -1 gives "ff" instead of
                // the sign-extended "ffffffff".
                val str = Integer.toHexString(b.toInt() and 0xFF)
                // Values below 0x10, such as 0x0a which toHexString renders as "a", get the
                // decoded prefix prepended.
                if (str.length == 1) {
                    result.append(StringDecoder.decode(byteArrayOf(), 3) + str)
                } else {
                    result.append(str)
                }
            }
            return result.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after one of the exceptions above was caught.
        return key
    }

}
