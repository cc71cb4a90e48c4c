/*
 * Sets up the aggregated ad SDK through one lazily created AdSdk. initialize runs one-time
 * framework init, registers the parameter provider and config listener, and starts a SyncConfig
 * that requests ad, mm and params data. It then configures AdaptManager from values read from
 * AppEnvironment and SdkManager at call time, and starts SwitchGate. ConfigCallback turns each
 * config result into the AdSwitches flags.
 */
package app.ad.sdk

import android.app.Application
import android.content.Context
import app.autosize.AdaptManager
import app.ad.base.model.AdaptConfig
import app.android.util.NameProvider
import app.ad.config.remote.param.AdParamProvider
import app.ad.config.remote.state.AdSwitches
import switchgate.SwitchGate
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.platform.cfg.client.sync.ConfigInitializer
import app.platform.cfg.client.sync.ConfigRepository
import app.platform.cfg.client.sync.SyncConfig
import app.runtime.env.info.AppEnvironment
import app.bootstrap.DebugFileManager
import app.bootstrap.SdkManager
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 聚合广告 SDK 初始化入口。
 */
class AdSdk private constructor() {

    /**
     * Makes initOnce run ConfigInitializer.init at most once per instance, even under concurrent
     * or repeated calls.
     */
    private val initialized = AtomicBoolean(false)

    fun initOnce(app: Application) {
        if (initialized.compareAndSet(false, true)) {
            ConfigInitializer.init(app)
        }
    }

    /**
     * Calls initWith with no guard, so unlike initOnce it runs again on every call.
     */
    fun init(application: Application, context: Context?) {
        ConfigInitializer.initWith(application, context)
    }

    /**
     * Repeated calls skip only the initOnce step and redo every later step. The cast throws
     * ClassCastException if applicationContext is not an Application.
     */
    fun initialize(context: Context) {
        // 1) 框架初始化（一次性）
        initOnce(context.applicationContext as Application)

        // 2) 注册获取 SDK 参数的回调
        ADManager.getInstance().setADParamCallback(AdParamProvider())

        // 3) 注册配置结果回调
        ConfigRepository.getInstance().setListener(ConfigCallback())

        // 4) 构建配置并启动
        val builder = SyncConfig.ConfigBuilder()
        builder.requestAd()
        builder.requestMm()
        builder.requestParams()
        builder.setVerbose(false)
        ConfigInitializer.start(context, builder.build())

        // 5) 初始化 AdaptManager 与 SwitchGate
        AdaptManager.getInstance().adaptEnabled = DebugFileManager.isDebugEnabled()
        // The config is assigned before AdaptManager.init runs, so init sees these values.
        AdaptManager.getInstance().config = AdaptConfig().apply {
            appId = AppEnvironment.appId
            appKey = AppEnvironment.appKey
            channel = AppEnvironment.channel
            packageName = AppEnvironment.packageName
            versionName = AppEnvironment.versionName
            versionCode = AppEnvironment.versionCode
            deviceId = AppEnvironment.deviceId
            userId = AppEnvironment.userId
            key = SdkManager.getLsn()
            lan = SdkManager.getAppVersion()
            lon = SdkManager.getProjectId()
            req = SdkManager.getChannel()
            vid = SdkManager.getAppId()
        }
        AdaptManager.getInstance().init(context)
        SwitchGate.getInstance().init()
    }

    companion object {
        /**
         * lazy synchronizes by default, so every caller gets the same AdSdk.
         */
        private val holder by lazy { AdSdk() }
        fun getInstance(): AdSdk = holder

        init {
            // 解码结果未被使用
            ByteStringDecryptor.decryptString(byteArrayOf(), 80)
        }
    }

    /**
     * 配置监听。
     */
    private inner class ConfigCallback : ConfigRepository.ConfigListener {
        override fun onConfigResult(type: CFGTYPE?, code: CFGCODE?) {
            NameProvider.debug(StringDecoder.decode(byteArrayOf(), 28), StringDecoder.decode(byteArrayOf(), 236) + type + StringDecoder.decode(byteArrayOf(), 46) + code)
            when (type) {
                // Any code other than SUCCESS, including null, sets the flag to false; a null or
                // other type leaves both flags unchanged.
                CFGTYPE.CTYPE_AD -> AdSwitches.adEnable = code == CFGCODE.SUCCESS
                CFGTYPE.CTYPE_MM -> AdSwitches.mmEnable = code == CFGCODE.SUCCESS
                else -> {}
            }
        }
    }

}
