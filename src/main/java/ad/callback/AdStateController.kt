/*
 * Tracks an ad's lifecycle status and lets each kind of event change it at most once, with clicks
 * as the only exception. dispatchStatus moves work onto the main thread through runOnMainThread.
 * dispatchOnce in the companion then flips the matching AtomicBoolean from false to true and calls
 * updateStatus only if that flip succeeds. Subclasses override updateStatus to react, and callers
 * read the same flags through isCloseFired, isLoadResultFired and isShowResultFired. Statuses with
 * no branch, such as NORMAL, are ignored.
 */
package ad.callback

import android.os.Handler
import android.os.Looper
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdStateController : TimeoutCallback() {
    /**
     * Bound to the main looper, so work posted from a background thread runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Fixed at construction. For example, created at 1000 ms and read at 1450 ms, elapsedTime
     * gives 450.
     */
    private val createdAtMillis = System.currentTimeMillis()

    /**
     * Only updateStatus writes this, so it holds the last status that passed the once-only check.
     */
    var status = AdStatus.NORMAL
        private set

    /**
     * Each flag is set by compareAndSet in dispatchOnce, so a repeated event of the same kind is
     * dropped. LOAD_SUCCESS and LOAD_FAILED share loadResultFired.
     */
    val loadStartFired = AtomicBoolean(false)
    val loadingFired = AtomicBoolean(false)
    val loadResultFired = AtomicBoolean(false)
    val loadEndFired = AtomicBoolean(false)
    var showResultFired = AtomicBoolean(false)
    var rewardFired = AtomicBoolean(false)
    var clickFired = AtomicBoolean(false)
    var closeFired = AtomicBoolean(false)
    var errorFired = AtomicBoolean(false)

    /**
     * Runs on the main thread when reached through dispatchStatus. The base version ignores the
     * message.
     */
    protected open fun updateStatus(status: AdStatus, message: String) {
        this.status = status
    }

    fun isErrorFired(): Boolean {
        return errorFired.get()
    }

    val isCloseFired: Boolean
        get() = closeFired.get()
    val isLoadResultFired: Boolean
        get() = loadResultFired.get()
    val isShowResultFired: Boolean
        get() = showResultFired.get()
    val elapsedTime: Long
        get() = System.currentTimeMillis() - createdAtMillis

    /**
     * 在主线程分发状态；除点击外，同类状态只生效一次
     */
    protected fun dispatchStatus(status: AdStatus, message: String = "") {
        // The Boolean handed to the lambda is passed along but never read by dispatchOnce.
        runOnMainThread { dispatchOnce(status, this, message, it) }
    }

    /**
     * 在主线程上以 true 回调
     */
    protected fun runOnMainThread(callback: AdCallback<Boolean>) {
        // On the main thread the update happens before dispatchStatus returns. From any other
        // thread it is queued and applied later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            mainHandler.post { notifyTrue(callback) }
        }
    }

    private fun notifyTrue(callback: AdCallback<Boolean>) {
        callback.accept(true)
    }

    companion object {
        /**
         * Only the first compareAndSet succeeds, even with racing callers. For example,
         * SHOW_SUCCESS followed by SHOW_FAILED leaves status at SHOW_SUCCESS.
         */
        private fun dispatchOnce(status: AdStatus, controller: AdStateController, message: String, pass: Boolean?) {
            when (status) {
                AdStatus.LOAD_START -> if (controller.loadStartFired.compareAndSet(false, true)) {
                    controller.updateStatus(status, message)
                }

                AdStatus.LOADING -> if (controller.loadingFired.compareAndSet(false, true)) {
                    controller.updateStatus(status, message)
                }

                AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED ->                 // only the first load result updates the status
                    if (controller.loadResultFired.compareAndSet(false, true)) {
                        controller.updateStatus(status, message)
                    }

                AdStatus.LOAD_END -> if (controller.loadEndFired.compareAndSet(false, true)) {
                    controller.updateStatus(status, message)
                }

                AdStatus.SHOW_SUCCESS, AdStatus.SHOW_FAILED ->                 // only the first show result updates the status
                    if (controller.showResultFired.compareAndSet(false, true)) {
                        controller.updateStatus(status, message)
                    }

                AdStatus.REWARD -> if (controller.rewardFired.compareAndSet(false, true)) {
                    controller.updateStatus(status, message)
                }

                // There is no compareAndSet here, so every click reaches updateStatus.
                AdStatus.CLICK -> {
                    controller.clickFired.set(true)
                    controller.updateStatus(status, message)
                }

                AdStatus.CLOSE -> if (controller.closeFired.compareAndSet(false, true)) {
                    controller.updateStatus(status, message)
                }

                AdStatus.ERROR -> if (controller.errorFired.compareAndSet(false, true)) {
                    controller.updateStatus(status, message)
                }

                else -> {}
            }
        }
    }
}
