/*
 * Attaches the VideoExecutor singleton to the application in onCreate and registers a DelayTask
 * listener on it. When the executor calls onDelayStart, DelayTask waits ten seconds on the main
 * dispatcher and then calls ScenesUtils.reportScenes. The other lifecycle hooks are empty.
 */
package app.scenes

import android.app.Application
import android.content.Context
import ads.guard.ScenesUtils
import app.core.video.executor.VideoExecutor
import com.dn.vi.app.base.app.callback.IAppCallback
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesAppCallback : IAppCallback {
    override fun onPreCreate(application: Application) {
    }

    override fun onCreate(application: Application) {
        VideoExecutor.instance().attach(application)
        VideoExecutor.instance().addListener(DelayTask())
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    class DelayTask : VideoExecutor.Listener {

        override fun onDelayStart() {
            // GlobalScope ties this coroutine to no lifecycle, so each onDelayStart call starts
            // its own ten-second wait and report, and nothing here cancels it.
            GlobalScope.launch(Dispatchers.Main) {
                // 延迟10秒后上报场景
                delay(TimeUnit.SECONDS.toMillis(10L))
                ScenesUtils.reportScenes()
            }
        }

        override fun onDelayEnd() {
        }
    }
}
