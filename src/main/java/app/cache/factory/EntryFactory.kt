package app.cache.factory

import android.os.Environment
import app.common.context.AppContextHolder
import app.media.source.JunkSource
import app.media.source.MediaSource
import java.io.File

/** Makes the clean scenes' sources: WeChat's cache files, and the apps' cache folders. */
object EntryFactory {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    private fun dataRoot(): File = File(Environment.getExternalStorageDirectory(), "Android/data")

    /** WeChat's cache files on shared storage. */
    fun createPrimary(): MediaSource = MediaSource { listOf(File(File(dataRoot(), WECHAT_PACKAGE), "cache")) }

    /** This app's cache folder and each app's cache folder on shared storage. */
    fun createSecondary(): JunkSource = JunkSource {
        val apps = dataRoot().listFiles()?.map { File(it, "cache") }?.filter { it.isDirectory }.orEmpty()
        listOf(AppContextHolder.appContext().cacheDir) + apps
    }
}
