/*
 * Shows an interstitial ad once the screen has gone untouched for more than 15000 ms, through one
 * shared instance. initialize adds the instance as a lifecycle observer and builds the scheduler
 * and gesture detector, and each touch passed to onTouch ends in resetAutoPlay. scheduleAd arms a
 * 15000 ms task whose handle is kept in disposable, and that task either shows the ad or re-arms
 * itself. Pause and stop cancel the task, and resume re-arms it.
 */
package com.mc.cpyr.lib_common.ad

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.bootstrap.LogDispatcher
import app.log.Logger
import app.ad.dialog4.AdLogger
import app.ad.dialog4.AdManager
import core.ad.sdk.manager.lifecycle.toLifecycleOwner
import app.animation.fly.DelayedTaskScheduler

/**
 * 自动播放广告控制器：
 * 用户超过 15 秒无触控操作时展示插屏广告，并随宿主生命周期暂停/恢复计时。
 */
class AutoPlayAdController private constructor() : LifecycleObserver {

    /**
     * Built lazily under a lock, so every caller shares one timer, flag and observer.
     */
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AutoPlayAdController() }
        fun getInstance(): AutoPlayAdController = lazyInstance.value

        // 每次访问都重新获取带标签的日志器
        private val logger: Logger.AdLoader
            get() = Logger.tag(
                ByteStringDecryptor.decryptString(
                    byteArrayOf(),
                    207
                )
            )
    }

    /**
     * Handle of the pending countdown. Each path disposes it before scheduleAd replaces it, so
     * countdowns do not stack.
     */
    private var disposable: Disposable? = null
    private var adLoader: DelayedTaskScheduler? = null

    /**
     * Read inside the delayed callback, possibly on a different thread from the writer, so it is
     * volatile to keep the latest write visible.
     */
    @Volatile
    private var lastTapTime: Long = 0L

    /**
     * Set by pause and stop, and cleared only by resetAutoPlay. A callback that fires while this
     * is true schedules nothing more.
     */
    @Volatile
    private var paused = false
    private var gestureDetector: GestureDetector? = null

    /**
     * Cancels the countdown and clears the handle, but does not remove the observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun OnDestroy() {
        disposable?.dispose()
        disposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun OnPause() {
        logger.log(StringDecoder.decryptString(
            byteArrayOf(),
            245
        ))
        paused = true
        disposable?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun OnResume() {
        logger.log(StringDecoder.decryptString(
            byteArrayOf(),
            72
        ))
        // paused starts out false, so a resume before any pause does not arm the timer. The first
        // countdown must come from resetAutoPlay or scheduleAd.
        if (paused) {
            resetAutoPlay()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun OnStop() {
        logger.log(StringDecoder.decryptString(
            byteArrayOf(),
            55
        ))
        paused = true
        disposable?.dispose()
    }

    // 触控事件
    fun onTouch(event: MotionEvent){
        gestureDetector?.onTouchEvent(event)
    }

    /**
     * Call this before onTouch or scheduleAd. Until then gestureDetector and adLoader are null, so
     * touches are ignored and scheduleAd stores null.
     */
    fun initialize(anchor: Context) {
        val contextRef = WeakReference(anchor)
        contextRef.get()?.run {
            toLifecycleOwner()?.lifecycle?.addObserver(this@AutoPlayAdController)
        }
        // 创建延迟器
        adLoader = DelayedTaskScheduler(contextRef.get()!!.toLifecycleOwner())
        gestureDetector = GestureDetector(contextRef.get(), gestureListener)
    }

    // 重置广告计时器
    fun resetAutoPlay() {
        // Backdates the last touch by 1000 ms. A callback that runs 15000 ms later sees a
        // deltaTime of about 16000, which is above 15000, so it shows the ad.
        lastTapTime = System.currentTimeMillis() - 1000
        paused = false
        disposable?.dispose()
        scheduleAd()
    }

    fun scheduleAd() {
        logger.log(StringDecoder.decryptString(
            byteArrayOf(),
            110
        ))
        disposable =
            adLoader?.scheduleOnce(TimeUnit.MILLISECONDS, 15000L) {
                if (!paused) {
                    val now = System.currentTimeMillis()
                    val deltaTime = now - lastTapTime
                    // The test is strictly greater, so at exactly 15000 ms the else branch re-arms
                    // the timer instead.
                    if (deltaTime > 15000L){
                        logger.log(ByteStringDecryptor.decryptString(
                            byteArrayOf(),
                            232
                        ) + deltaTime)
                        // 开始展示广告
                        AdManager.showInterstitial(ByteStringDecryptor.decryptString(
                            byteArrayOf(),
                            128
                        ),
                            object : AdLogger() {

                                override fun onStop() {
                                    super.onStop()
                                    LogDispatcher.logMessage(StringDecoder.decryptString(
                                        byteArrayOf(),
                                        36
                                    ))
                                }

                                // lastTapTime is not updated here, so without a new touch the next
                                // callback measures from the old time and shows another ad.
                                override fun onClose() {
                                    super.onClose()
                                    disposable?.dispose()
                                    scheduleAd()

                                }

                                // A failed show re-arms the timer the same way a close does.
                                override fun onError(errorMsg: String) {
                                    super.onError(errorMsg)
                                    disposable?.dispose()
                                    scheduleAd()
                                }
                            }
                        )

                    } else {
                        disposable?.dispose()
                        scheduleAd()
                    }
                }else{
                    // While paused nothing is re-armed, and the cycle restarts only through
                    // resetAutoPlay.
                    logger.log(ByteStringDecryptor.decryptString(
                        byteArrayOf(),
                        75
                    ))

                }

            }

    }


    private val gestureListener: GestureDetector.OnGestureListener =
        object : GestureDetector.OnGestureListener {
            // Every touch-down restarts the countdown. The false return has no effect, because
            // onTouch ignores what onTouchEvent returns.
            override fun onDown(e: MotionEvent): Boolean {
                resetAutoPlay()
                return false
            }

            override fun onShowPress(e: MotionEvent) {

            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }
        }
}
