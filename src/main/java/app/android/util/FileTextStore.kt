/*
 * Writes a string to a file as UTF-8, replacing any earlier content, and reads a file back into a
 * string, logging each call through FileLog. Neither method throws to the caller. writeText
 * returns false for an empty path or any exception, and readText returns null for an empty path, a
 * file that FileCache reports missing, or any exception. Each call opens its own stream and closes
 * it in a finally block.
 */
package app.android.util

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

/**
 * 以字符串形式读写文件内容
 */
object FileTextStore { init {
    // Runs once, when the object is first used.
    StringDecoder.decode(byteArrayOf(), 168)
}


    fun writeText(filePath: String, content: String): Boolean {
        FileLog.debug(ByteStringDecryptor.decode(byteArrayOf(), 78), ByteStringDecryptor.decode(byteArrayOf(), 86) + filePath)
        if (filePath.isEmpty()) {
            FileLog.info(StringDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 243))
            return false
        }

        val file = File(filePath)

        var outputStream: FileOutputStream? = null
        return try {
            if (!file.exists()) {
                // Parent folders are created first so that createNewFile has a directory to create
                // the file in. A failure here surfaces as an exception from createNewFile or the
                // stream and is caught below.
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            // Passing false opens in overwrite mode, so an existing file is truncated rather than
            // appended to.
            outputStream = FileOutputStream(file, false)
            outputStream.write(content.toByteArray(Charsets.UTF_8))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun readText(filePath: String): String? {
        FileLog.debug(StringDecoder.decode(byteArrayOf(), 212), ByteStringDecryptor.decode(byteArrayOf(), 247) + filePath)

        if (filePath.isEmpty()) {
            FileLog.info(ByteStringDecryptor.decode(byteArrayOf(), 38), ByteStringDecryptor.decode(byteArrayOf(), 127))
            return null
        }
        val file = File(filePath)
        // A false result returns before any stream is opened, so a missing file never reaches the
        // catch block.
        if (!FileCache.fileExists(AppHolder.getContext(), file)) {
            FileLog.info(StringDecoder.decode(byteArrayOf(), 109), ByteStringDecryptor.decode(byteArrayOf(), 245))
            return null
        }
        var inputStream: FileInputStream? = null
        return try {
            inputStream = FileInputStream(file)
            // The buffer size is taken from available() right after opening, and a single read
            // call fills it.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            // The charset is looked up by name on each call. An unknown name throws, and the catch
            // turns that into null.
            String(buffer, Charset.forName(StringDecoder.decode(byteArrayOf(), 113)))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
