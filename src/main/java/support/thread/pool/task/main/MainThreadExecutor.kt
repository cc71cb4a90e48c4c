/*
 * Runs tasks on the main thread through one handler bound to the main looper; getInstance creates
 * the single shared instance on first use.
 */
package support.thread.pool.task.main

import android.os.Handler
import android.os.Looper

/** 在主线程执行任务 */
class MainThreadExecutor private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        private val executor by lazy { MainThreadExecutor() }

        @JvmStatic
        fun getInstance(): MainThreadExecutor = executor
    }
}
