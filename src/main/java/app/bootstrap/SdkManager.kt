package app.bootstrap

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activity.lifecycle.MmkvStore
import app.config.AppInfoProvider
import app.core.base.bootstrap.sdk.ChannelStore
import io.reactivex.rxjava3.core.Single

/**
 * SDK 管理：保存启动时的应用信息提供者与渠道，对外提供应用标识、渠道与就绪状态。
 */
object SdkManager {

    /** The app-info provider the start set up (null before it). */
    var provider: AppInfoProvider? = null
        private set
    private var channel: String = ""
    private val readyState = MutableLiveData(false)
    private var enabled = false
    private var active = false
    private var lastEventTime = 0L

    @JvmStatic
    fun getInstance(): SdkManager = this

    /** 开关打开时：初始化并启动应用信息提供者 */
    @JvmStatic
    fun startEnabled(context: Context, config: AppInfoProvider, channel: String) {
        startDefault(context, config, channel)
        config.start()
        enabled = true
        markActive(true)
    }

    /** Whether the provider was started with the switch on (startEnabled) */
    @JvmStatic
    fun isEnabled(): Boolean = enabled

    /** 初始化应用信息提供者，记录渠道 */
    @JvmStatic
    fun startDefault(context: Context, config: AppInfoProvider, channel: String) {
        config.init(context)
        provider = config
        this.channel = channel
        ChannelStore.setStoredString(channel)
        readyState.value = true
    }

    @JvmStatic
    fun isInitialized(): Boolean = provider != null

    /** Stops the app-info provider's config repository (its fetched config is dropped). */
    @JvmStatic
    fun resetConfig() {
        provider?.stop() ?: return
        markActive(false)
    }

    /** Starts the app-info provider's config repository again, which fetches the config anew. */
    @JvmStatic
    fun refreshConfig() {
        provider?.start() ?: return
        markActive(true)
    }

    /** Whether the app-info provider runs: started, and not stopped since. */
    @JvmStatic
    fun isActive(): Boolean = active

    /** When the app-info provider was last started or stopped (epoch millis; 0 if never). */
    @JvmStatic
    fun getLastEventTime(): Long = lastEventTime

    private fun markActive(value: Boolean) {
        active = value
        lastEventTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun isReady(): Boolean = readyState.value == true

    @JvmStatic
    fun getReadyState(): LiveData<Boolean> = readyState

    /** 隐私同意已给出 */
    @JvmStatic
    fun checkPermissionFlag(): Boolean = provider?.observePrivacyConsent()?.value == true

    @JvmStatic
    fun getChannel(): String = channel

    @JvmStatic
    fun getAppId(): String = provider?.getAppId() ?: ""

    @JvmStatic
    fun getProjectId(): String = provider?.getProjectId() ?: ""

    @JvmStatic
    fun getDeviceId(): String = provider?.getDeviceId() ?: ""

    @JvmStatic
    fun getOaid(): String = provider?.getOaid() ?: ""

    @JvmStatic
    fun getLsn(): String = provider?.getLsn() ?: ""

    @JvmStatic
    fun getAppKey(): String = provider?.getAppKey() ?: ""

    @JvmStatic
    fun getAppName(): String = provider?.getAppName() ?: ""

    @JvmStatic
    fun getAppVersion(): String = provider?.getAppVersion() ?: ""

    @JvmStatic
    fun getPackageName(): String = provider?.getPackageName() ?: ""

    /** 首次启动时间（MmkvStore 中保存） */
    @JvmStatic
    fun getStoredLongLive(): Single<Long> = Single.fromCallable { MmkvStore.instance.getLastTime() }
}
