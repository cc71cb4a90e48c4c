/*
 * Decides whether the time limit stays enabled from a remote-config deadline, the SDK readiness
 * state and flags kept in TimeLimitStorage. ExpiryObserver sets the in-memory deadline and
 * StateObserver reacts to readiness. Both call updateState, which may use checkLimit to compare
 * the deadline with the clock and schedule TimeABWork for a later recheck. The result is saved as
 * the enabled flag and posted to a LiveData.
 */
package app.ab.work

import ad.config.RemoteConfig
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import app.api.model.ApiResponse
import app.api.service.AppConfigManager
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import androidx.lifecycle.Observer
import common.state.MutableState
import app.log.Logger
import app.text.TextTable
import app.time.AppClock
import com.vellafen.api.manager.worker.ProxyWorker

/**
 * 时间限制管理器
 * 负责管理时间限制的核心逻辑，包括限制状态检查和更新
 */
internal object TimeLimitManager {
    
    /** 日志标签 */
    private val LOG_TAG = TextTable.getLogTag()
    
    /** 状态管理器，用于通知限制状态的变化 */
    private val state = MutableState<Boolean>(true)
    
    /** 是否启用时间限制功能 */
    private var enabled = false
    
    /** 配置的限制时长（毫秒），未配置时为 -1 */
    private var deadline: Long = -1
    
    /**
     * Restores the saved flag, which defaults to true when never stored, so a disabled state
     * survives process restarts.
     */
    init {
        enabled = TimeLimitStorage.isEnabled()
    }
    
    /**
     * 检查是否启用了时间限制
     * @return 如果启用了时间限制返回true，否则返回false
     */
    fun isEnabled(): Boolean { 
        return enabled 
    }
    
    /**
     * 检查当前是否达到时间限制
     * @return 如果已达到限制返回true，否则返回false
     */
    fun isLimitReached(): Boolean {
        return TimeLimitStorage.isActive()
    }
    
    /**
     * 检查并设置时间限制状态
     * 未到期时安排一次延迟任务，到期后再次检查
     * @return 如果已达到限制返回true，否则返回false
     */
    fun checkLimit(): Boolean {
        // Starts as true, so a deadline of exactly 0 counts as already reached without reading the
        // clock.
        var limitReached = true
        if (deadline != 0L) {
            val current = AppClock.getTimer().currentTimeMillis()
            // Current clock time is subtracted from the deadline. For example, deadline 5000 and
            // clock 3000 give 2000, so the work is scheduled 2000 ms later and the result is
            // false.
            val delay = deadline - current
            Logger.getRootPath("${StringDecoder.decode(byteArrayOf(), 176)}$current${StringDecoder.decode(byteArrayOf(), 232)}$deadline")
            if (delay > 0L) {
                ProxyWorker.schedule(
                    TimeABWork::class.java,
                    delay
                )
            }
            limitReached = delay <= 0L
        }
        Logger.getRootPath("$LOG_TAG${StringDecoder.decode(byteArrayOf(), 242)}$limitReached${ByteStringDecryptor.decryptString(byteArrayOf(), 246)}$deadline]")
        // Saved under the active key, which updateState reads back through isLimitReached.
        setLimitReached(limitReached)
        return limitReached
    }
    
    /**
     * 注册观察者，监听配置变化和 SDK 就绪状态变化
     * 当配置更新或 SDK 就绪时，重新检查限制状态
     */
    fun registerObservers() {
        // observeForever must be called on the main thread, and these observers stay registered
        // for as long as the process runs.
        AppConfigManager.getInstance().autoConfigLiveData.observeForever(ExpiryObserver)
        SdkManager.getReadyState().observeForever(StateObserver)
        updateState()
    }
    
    /**
     * 获取当前保存的限制时长
     * @return 限制时长（毫秒），如果未设置则返回-1
     */
    fun getDeadline(): Long {
        return TimeLimitStorage.getDeadline()
    }
    
    /**
     * 设置是否启用时间限制功能
     * @param enabled 是否启用
     */
    fun setEnabled(enabled: Boolean) {
        TimeLimitStorage.setEnabled(enabled)
        this.enabled = enabled
    }
    
    /**
     * 设置限制状态
     * @param reached 是否已达到限制
     */
    fun setLimitReached(reached: Boolean) { 
        TimeLimitStorage.setActive(reached)
    }
    
    /**
     * 更新限制状态
     * 综合判断各种条件，决定是否继续启用时间限制
     */
    @Synchronized
    fun updateState() {
        // Gives true only when the SDK is not ready, the feature is enabled and the stored limit
        // flag is clear. Since the result is written back through setEnabled, once it is false
        // every later call also gives false until setEnabled(true) is called.
        val shouldEnable = if (SdkManager.isReady().not() && enabled) {
            if (TimeLimitStorage.isLimitReached().not()) {
                val limitReached = if (deadline < 0L) {
                    // 尚未配置限制时长
                    Logger.getRootPath("$LOG_TAG${StringDecoder.decode(byteArrayOf(), 95)}$deadline]")
                    // With no deadline configured yet, the limit counts as not reached, so the
                    // feature stays enabled.
                    false
                } else if (getDeadline() != deadline) {
                    // 如果最后期限不同，更新保存的最后期限并重新检查限制
                    saveDeadline(deadline)
                    // Saving first lets later calls with the same deadline reuse the stored active
                    // flag once it is set.
                    checkLimit()
                } else if (getDeadline() == deadline && isLimitReached()) {
                    // 如果截止日期相同且已记录达到限制，无需再次检查
                    Logger.getRootPath(StringDecoder.decode(byteArrayOf(), 232))
                    true
                } else {
                    checkLimit()
                }
                limitReached.not()
            } else {
                Logger.getRootPath(ByteStringDecryptor.decryptString(byteArrayOf(), 183))
                false
            }
        } else {
            false
        }
        Logger.getRootPath("${StringDecoder.decode(byteArrayOf(), 193)}$shouldEnable")
        setEnabled(shouldEnable)
        // postValue works off the main thread. If several posts happen before delivery, observers
        // see only the latest value.
        state.postValue(shouldEnable)
    }

    /**
     * 保存限制时长
     * @param value 要保存的限制时长（毫秒）
     */
    fun saveDeadline(value: Long) {
        TimeLimitStorage.setDeadline(value)
    }

    /**
     * SDK 就绪状态观察者
     * 当就绪状态发生变化时，重新检查限制状态
     */
    private object StateObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // 如果 SDK 已就绪，重新检查是否需要限制
            if (value) {
                updateState()
            }
        }
    }
    
    /**
     * 配置更新观察者
     * 当配置发生变化时，重新读取限制时长并检查是否需要限制
     */
    private object ExpiryObserver : Observer<ApiResponse<RemoteConfig>?> {
        override fun onChanged(response: ApiResponse<RemoteConfig>?) {
            // Returns without touching the deadline when the response, its data or its bid config
            // is null.
            val aBidPoint = response?.data?.bidConfig ?: return
            // 从配置中获取限制时长（秒），默认一天
            val aBidRate = (aBidPoint.coverUrl.toLongOrNull() ?: DateUtils.DAY_IN_MILLIS / 1000L) * 1000L
            TimeLimitManager.deadline = aBidRate
            TimeLimitManager.updateState()
        }
    }

    /**
     * 获取限制状态LiveData
     * 供外部组件观察限制状态的变化
     */
    fun getState(): LiveData<Boolean>{
        // Exposed read-only. It holds true until the first updateState posts a value.
        return state
    }
}
