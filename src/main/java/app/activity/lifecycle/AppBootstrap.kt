/*
 * Abstract Application base that starts the app in two stages. onCreate takes a debug flag from
 * the subclass's ProviderConfig, sets up DebugFileManager and starts Logger. setupSdk later works
 * out the sales channel and resets stored state if the channel changed. It then starts the SDK
 * through SdkManager, MMKV and event tracking, followed by activity tracking, the proxy and the
 * launch service. consentGranted and channelName are shared state: onCreate sets the flag,
 * setupSdk fills the name, and both are read through open getters.
 */
package app.activity.lifecycle

import android.app.Application
import android.content.Context
import app.ad.sdk.core.manager.holder.AdManagerHolder
import app.common.context.AppContextHolder.AppContext
import app.ad.sdk.core.support.config.RemoteConfig
import app.ad.sdk.core.support.event.EventManager
import app.log.Logger
import app.ad.sdk.service.launch.task.LaunchService
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.core.base.R
import app.activity.lifecycle.ActivityTracker
import app.core.base.ads.EventTracker
import app.ads.bridge.ProviderConfig
import app.core.base.ads.bridge.ProviderRegistry
import app.ads.callbacks.DelegateProvider
import app.bootstrap.DebugFileManager
import app.bootstrap.SdkManager
import app.core.base.bootstrap.mode.SdkSwitch
import app.proxy.control.ProxyBootstrap
import app.core.base.bootstrap.sdk.ChannelStore
import app.config.AppInfoProvider
import app.debug.tools.kit.core.DebugKit
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.LogHelper
import errors.report.handler.ErrorCallback
import errors.report.handler.ErrorReporter
import java.util.concurrent.Callable
import o00OOooo.oooo0O0o.oO0Oo0o0_2
import o00OOooo.oooo0O0o.oooOOoOo
import o00OOooo.oooo0O0o.oOoo0oO0.oo00o00.ooOOoOo0_2

/**
 * 应用启动引导基类
 *
 * 功能：
 * - 应用初始化和启动流程管理
 * - 管理环境和日志处理
 */
abstract class AppBootstrap(application: Application) : AdManagerHolder(application),
    DelegateProvider {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 13)
        }
    }

    /**
     * 同意状态标志
     */
    private var consentGranted = false

    init {
        ByteStringDecryptor.decryptString(byteArrayOf(), 240)
    }

    /**
     * 销售渠道名称
     */
    private var channelName = ""

    /**
     * 错误日志回调
     */
    class ErrorLogCallback : ErrorCallback {
        /**
         * Uses a decoded default message when errMsg is null, then logs the exception on its own.
         */
        override fun onError(errMsg: String?, e: Exception?) {
            Logger.logError(
                errMsg ?: ByteStringDecryptor.decryptString(byteArrayOf(), 51)
            )
            Logger.logException(e, StringDecoder.decode(byteArrayOf(), 47))
        }
    }

    /**
     * 附加基础上下文
     *
     * @param base 基础上下文
     */
    override fun attachBaseContext(base: Context) {
        ByteStringDecryptor.decryptString(byteArrayOf(), 107)
        super.attachBaseContext(base)
    }

    /**
     * 创建应用配置提供者
     *
     * @return 应用信息提供者实例
     */
    abstract fun createConfig(): AppInfoProvider

    /**
     * 获取基础渠道信息
     *
     * @return 基础渠道名称
     */
    abstract fun getBaseChannel(): String

    /**
     * 创建同意观察者配置
     *
     * @return 提供者配置实例
     */
    abstract fun createSettings(): ProviderConfig

    override fun onTerminate() {
        ByteStringDecryptor.decryptString(byteArrayOf(), 243)
        super.onTerminate()
    }

    /**
     * 将提供者配置注册到注册中心
     */
    override fun postInitEvent() {
        // Asks the subclass for a ProviderConfig and registers it with the global
        // ProviderRegistry.
        val config = createSettings()
        ProviderRegistry.instance.register(config)
    }

    /**
     * 设置销售渠道名称
     *
     * @param name 渠道名称
     */
    open fun setChannelName(name: String) {
        channelName = name
    }

    /**
     * 设置同意授予状态
     *
     * @param granted 同意状态
     */
    open fun setConsentGranted(granted: Boolean) {
        consentGranted = granted
    }

    private fun recordLaunch() {
        LaunchService.getInstance().start()
    }

    open fun isConsentGranted(): Boolean = consentGranted

    open fun getChannelName(): String = channelName

    /**
     * 应用创建初始化
     */
    override fun onCreate() {
        super.onCreate()
        val observerConfig = createSettings()
        // The consent flag copies the config's debugMode, and the next lines use it to force
        // DebugFileManager into debug mode.
        setConsentGranted(observerConfig.debugMode)

        DebugFileManager.setContextProvider(Callable { this.getAppContext() })
        DebugFileManager.setForceDebug(isConsentGranted())

        val remoteAppState = run {
            val config = RemoteConfig.instance
            // Reads a stored long from RemoteConfig under the key that getAppCfgState returns.
            val rawValue = config.getStoredLongValue(config.getAppCfgState())
            rawValue
        }

        val baseChannel = getBaseChannel()
        // Example: if the base channel is "main" and the stored value is 0, the log channel is
        // "main"; if the value is 7, it becomes "main" plus a decoded separator plus "7".
        // Logger.tag still gets only the base channel.
        val channel = if (remoteAppState <= 0L) {
            baseChannel
        } else {
            baseChannel + ByteStringDecryptor.decryptString(byteArrayOf(), 57) + remoteAppState
        }

        val appContext = getAppContext()
        Logger.init(appContext, channel, DebugFileManager.isDebugEnabled())
        Logger.tag = baseChannel

        val encodedPrefix = StringDecoder.decode(byteArrayOf(), 142)
        Logger.setPrefix(encodedPrefix)
        // From here on, errors passed to ErrorReporter reach Logger through ErrorLogCallback.
        ErrorReporter.setCallback(ErrorLogCallback())
    }

    /**
     * 初始化 SDK 与运行环境
     *
     * @param channel 未使用
     * @param isAppActive 为 true 时只完成基础初始化
     */
    override fun setupSdk(channel: String, isAppActive: Boolean) {
        // Any exception from building or submitting the request is caught, so LogHelper and the
        // rest of setupSdk still run.
        try {
            val appContext = getAppContext()
            val request = oooOOoOo.o00OOO0()
                .o000Oooo(ooOOoOo0_2())
                .o00OOO0()
            oO0Oo0o0_2.oOo00ooO(appContext, request)
        } catch (e: Exception) {
        }
        LogHelper.instance.start()

        // When isAppActive is true, setup ends here; the channel, SDK, MMKV and tracking steps
        // below run only when it is false.
        if (isAppActive) return

        // Fallback order for the channel: a value already set, then the ad_config_channel
        // resource, then a decoded constant.
        if (getChannelName().isNullOrEmpty()) {
            setChannelName(getAppContext().getString(R.string.ad_config_channel))
        }
        if (getChannelName().isNullOrEmpty()) {
            setChannelName(StringDecoder.decode(byteArrayOf(), 240))
        }

        StringDecoder.decode(byteArrayOf(), 197)
        val debugFileManager = DebugFileManager
        // In debug mode, DebugKit opens logging and debugging, and the stored-channel check is
        // skipped.
        if (debugFileManager.isDebugEnabled()) {
            DebugKit.openLog()
            DebugKit.openDebug()
        } else {
            val storedChannel = ChannelStore.getStoredString()
            // If the channel saved in ChannelStore differs from the current one, the change is
            // logged and a private preferences file is wiped. SharedPreferences applies clear()
            // before the puts in the same edit, so only the two written values remain.
            if (storedChannel != getChannelName()) {
                val env = StringDecoder.decode(byteArrayOf(), 121)
                Logger.log(env + storedChannel + ByteStringDecryptor.decryptString(byteArrayOf(), 123) + getChannelName())
                val prefsName = StringDecoder.decode(byteArrayOf(), 255)
                val preference =
                    getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                val editor = preference.edit()
                val key = StringDecoder.decode(byteArrayOf(), 159)
                editor.putString(key, "")
                        .putInt(StringDecoder.decode(byteArrayOf(), 12), 0)
                    .clear().apply()
            }
        }
        ByteStringDecryptor.decryptString(byteArrayOf(), 97)
        DebugKit.init(getAppContext())
        StringDecoder.decode(byteArrayOf(), 221)
        // SdkSwitch decides between startEnabled and startDefault; both get the same context, the
        // createConfig result and the resolved channel.
        if (SdkSwitch.getInstance().isEnabled()) {
            SdkManager.startEnabled(getAppContext(), createConfig(), getChannelName())
        } else {
            SdkManager.startDefault(getAppContext(), createConfig(), getChannelName())
        }
        val initDataTime = MMKV.getRootDir()
        // MMKV must be initialized before MmkvStore.instance is first used below, because that
        // singleton calls MMKV.defaultMMKV when it is built.
        if (initDataTime == null || initDataTime.isEmpty()) {
            MMKV.initialize(getAppContext())
            Logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 34))
        } else {
            Logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 95))
        }
        val logan = EventTracker.instance
        val dataFuleLogan = ByteStringDecryptor.decryptString(byteArrayOf(), 254)
        logan.onEvent(dataFuleLogan)
        EventManager.init(getAppContext())
        EventManager.debug = debugFileManager.isDebugEnabled()
        if (!isAppActive) {
            val taAppId = MmkvStore.instance.getLastTime()
            // A stored time below 1000, including the default 0, counts as unset and is replaced
            // with the current time.
            if (taAppId < 1000L) {
                MmkvStore.instance.setLastTime(System.currentTimeMillis())
            }
            val sdkInitEvent = StringDecoder.decode(byteArrayOf(), 155)
            logan.onEvent(sdkInitEvent)
        }
        ActivityTracker.getInstance().register(getAppContext())
        ProxyBootstrap.instance.start(AppContext.get())
        recordLaunch()
    }
}
