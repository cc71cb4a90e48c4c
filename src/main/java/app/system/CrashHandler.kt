/*
 * Installs a process-wide handler for uncaught exceptions. On a crash it appends a report of
 * device details and the stack trace to a timestamped file, logs the error, passes the exception
 * to the handler that was default before install(), and then kills the process. Nothing is caught
 * until install() is called. install() records the previous handler only on its first call. The
 * report goes to a folder under internal files or app-specific external storage, chosen by storage
 * state.
 */
package app.system

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.log.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
    @JvmStatic
    val instance: CrashHandler get() = this

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var installed = false

    /**
     * Each step is wrapped so that a failure in logging or in the chained handler still reaches
     * the process kill below; the boolean from saveCrashLog is not used.
     */
    private val uncaughtHandler = object : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try {
                saveCrashLog(thread, throwable)
                try {
                    // The inner try keeps a logger failure from skipping the call to the previous
                    // default handler.
                    Logger.error(throwable, StringDecoder.decode(byteArrayOf(), 227))
                } catch (e: Exception) {
                    // ignore
                }
                // defaultHandler is null if no default handler existed when install() ran;
                // chaining is then skipped.
                defaultHandler?.uncaughtException(thread, throwable)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }

            // Killing its own pid normally ends the process, so the exit and throw after it run
            // only if the process is still alive.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException(ByteStringDecryptor.decryptString(byteArrayOf(), 145))
        }
    }

    init {
        StringDecoder.decode(byteArrayOf(), 208)
    }

    private fun buildDeviceInfo(): String {
        // getPackageInfo can throw NameNotFoundException; because this runs inside saveCrashLog's
        // try, that makes saveCrashLog return false.
        val pkgInfo = AppContextHolder.context.packageManager.getPackageInfo(AppContextHolder.context.packageName, PackageManager.GET_ACTIVITIES)
        // Joins model, manufacturer, OS release, SDK level, version code, version name and the
        // current time, with decoded labels between them.
        return ByteStringDecryptor.decryptString(byteArrayOf(), 227) +
            Build.MODEL + ByteStringDecryptor.decryptString(byteArrayOf(), 226) +
            ByteStringDecryptor.decryptString(byteArrayOf(), 11) +
            Build.MANUFACTURER + ByteStringDecryptor.decryptString(byteArrayOf(), 226) +
            ByteStringDecryptor.decryptString(byteArrayOf(), 124) +
            Build.VERSION.RELEASE + StringDecoder.decode(byteArrayOf(), 0x19) +
            Build.VERSION.SDK_INT + StringDecoder.decode(byteArrayOf(), 0x31) +
            StringDecoder.decode(byteArrayOf(), 0xf4) + pkgInfo.versionCode +
            StringDecoder.decode(byteArrayOf(), 0xdd) +
            StringDecoder.decode(byteArrayOf(), 0x5d) + pkgInfo.versionName +
            ByteStringDecryptor.decryptString(byteArrayOf(), 0x8e) +
            StringDecoder.decode(byteArrayOf(), 0xc9) +
            DateFormatter.formatDate(Date(), ByteStringDecryptor.decryptString(byteArrayOf(), 0xd3)) +
            ByteStringDecryptor.decryptString(byteArrayOf(), 0x96)
    }

    private fun saveCrashLog(thread: Thread, throwable: Throwable): Boolean {
        // A removable external volume whose state differs from this decoded value sends the log to
        // internal filesDir; otherwise it goes to the app-specific external files dir.
        val storageState = StringDecoder.decode(byteArrayOf(), 0xb9)
        val state = Environment.getExternalStorageState()

        // Internal storage when the external storage state differs and the storage is removable
        val storageDir = if (storageState != state && Environment.isExternalStorageRemovable()) {
            File(AppContextHolder.context.filesDir, StringDecoder.decode(byteArrayOf(), 0x17))
        } else {
            File(AppContextHolder.context.getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 0x5e))
        }

        // The mkdirs result is not checked; if the folder cannot be made, opening the FileWriter
        // throws and the method returns false.
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        val timestamp = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 0x6a), Locale.getDefault()).format(Date())
        val logFile = File(storageDir, ByteStringDecryptor.decryptString(byteArrayOf(), 0x6e) + timestamp + ByteStringDecryptor.decryptString(byteArrayOf(), 0x0d))

        PairLogger.logDebug(ByteStringDecryptor.decryptString(byteArrayOf(), 0x34), ByteStringDecryptor.decryptString(byteArrayOf(), 0xc8) + logFile)

        var writer: java.io.BufferedWriter? = null
        var printWriter: PrintWriter? = null
        try {
            // Append mode means two crashes with the same timestamp share one file instead of
            // overwriting it.
            writer = BufferedWriter(FileWriter(logFile, true))
            printWriter = PrintWriter(writer)
            printWriter.print(buildDeviceInfo())
            throwable.printStackTrace(printWriter)
            printWriter.write(StringDecoder.decode(byteArrayOf(), 0xed))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // The finally block runs on both return paths, so the file is closed before the
            // handler moves on to logging and chaining.
            writer?.close()
            printWriter?.close()
        }
    }

    /**
     * The flag stops a second call from storing this object's own handler as defaultHandler, which
     * would make it call itself.
     */
    fun install() {
        if (!installed) {
            installed = true
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
        }
    }

}
