/*
 * Reads saved remote configuration numbers from the remote_config shared preferences through one
 * lazily made instance.
 */
package app.ad.sdk.core.support.config

import android.content.Context
import app.ad.sdk.core.manager.holder.context.AppContext

/**
 * 远程配置的本地保存：按键读取保存的数值。
 */
class RemoteConfig private constructor() {

    companion object {
        val instance: RemoteConfig by lazy { RemoteConfig() }
    }

    /**
     * Opened on first read, so AppContext must already be set.
     */
    private val prefs by lazy {
        AppContext.get().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
    }

    /** 配置拉取状态的键 */
    fun getAppCfgState(): String = "app_cfg_state"

    /**
     * A key that was never stored reads as 0.
     */
    fun getStoredLongValue(key: String): Long = prefs.getLong(key, 0L)
}
