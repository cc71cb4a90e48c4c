package server

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.network.http.ServerSetting
import org.robolectric.Shadows.shadowOf

/** One LocalServer for the test run, with the app's base-URL setting pointed at it; test WorkManager. */
object TestServers {
    private val server: LocalServer by lazy { LocalServer().start() }

    /** The server; each read points the setting at it again (each Robolectric sandbox has its own). */
    val local: LocalServer
        get() = server.also { System.setProperty(ServerSetting.PROPERTY, it.baseUrl) }

    /** A WorkManager that runs work on the calling thread, over an in-memory database. */
    fun workManager(context: Context): WorkManager {
        val configuration = Configuration.Builder().setExecutor { it.run() }.build()
        val workManager = WorkManagerImpl(context, configuration, WorkManagerTaskExecutor { it.run() }, true)
        WorkManagerImpl.setDelegate(workManager)
        return workManager
    }

    /** Runs the main looper until [done] holds, for at most five seconds. */
    fun awaitMain(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }
}
