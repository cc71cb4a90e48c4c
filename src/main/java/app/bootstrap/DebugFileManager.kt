/*
 * Decides whether debug mode is on from a marker file in the app's external cache directory, read
 * once and cached, ORed with an in-memory force flag. updateMarkerFile creates or deletes that
 * file on an IO coroutine and then re-arms firstCheck, so the next isDebugEnabled() reads the file
 * again. prepare() reads the file right away instead.
 */
package app.bootstrap

import android.content.Context
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.core.config.FileNames
import app.common.context.AppContextHolder
import app.log.Logger
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object DebugFileManager {
    private var markerExists: Boolean = false
    private var forceDebug: Boolean = false
    private val markerFileName: String = FileNames.debugMarkerName()
    /**
     * SupervisorJob keeps one failed file write from cancelling later launches on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // While true, the next isDebugEnabled() call re-reads the marker file.
    private val firstCheck = AtomicBoolean(true)
    private var contextProvider: Callable<Context> = DefaultContextProvider()

    /**
     * Resolved through the current provider on every access, so a provider set later takes effect
     * for the next file operation.
     */
    private val targetContext: Context
        get() = contextProvider.call()

    val markerFileExists: Boolean
        get() {
            // externalCacheDir can be null when shared storage is unavailable; that case logs and
            // counts as no marker.
            val cacheDir = targetContext.externalCacheDir
            if (cacheDir == null) {
                Logger.logError(StringDecoder.decodeString(byteArrayOf(), 41))
                return false
            }
            if (!cacheDir.exists()) return false
            val file = File(cacheDir, markerFileName)
            return file.exists()
        }

    fun setContextProvider(provider: Callable<Context>) {
        contextProvider = provider
    }

    fun updateMarkerFile(enabled: Boolean) {
        val cacheDir = targetContext.externalCacheDir
        if (cacheDir == null) {
            Logger.logError(ByteStringDecryptor.decryptString(byteArrayOf(), 42))
            return
        }
        // The write runs asynchronously, so an isDebugEnabled() call right after this returns may
        // still see the old cached state.
        scope.launch {
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val file = File(cacheDir, markerFileName)
            if (enabled) {
                if (!file.exists()) file.createNewFile()
            } else {
                if (file.exists()) file.delete()
            }
            // Re-arms firstCheck only if it was already consumed, so the next isDebugEnabled()
            // re-reads the file this block just changed.
            if (firstCheck.compareAndSet(false, true)) {
                setDebugFlag(this@DebugFileManager, true)
            }
        }
    }

    fun isDebugEnabled(): Boolean {
        if (firstCheck.get() && firstCheck.compareAndSet(firstCheck.get(), false)) {
            markerExists = markerFileExists
        }
        // forceDebug wins regardless of the file, so setForceDebug(true) turns debug on even with
        // no marker.
        return markerExists || forceDebug
    }

    fun setForceDebug(enabled: Boolean) {
        forceDebug = enabled
    }

    private fun setDebugFlag(fileManager: DebugFileManager, enabled: Boolean) {
        // Does nothing; firstCheck was reset, so the marker file is re-read on the next check.
    }

    fun getMarkerFileName(): String = markerFileName

    fun getInstance(): DebugFileManager = this

    /** Reads the marker file now (a check reads it once, on its first call). */
    fun prepare() {
        markerExists = markerFileExists
        firstCheck.set(false)
    }

    class DefaultContextProvider : Callable<Context> {
        override fun call(): Context = AppContextHolder.appContext()
    }
}
