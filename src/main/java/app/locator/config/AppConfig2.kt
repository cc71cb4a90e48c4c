package app.locator.config

import android.app.Activity
import android.content.Context
import app.ads.wrapper.AdManagerHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.config.AppInfoProvider
import app.config.ConfigChecker
import app.menu.model.Resource
import common.state.MutableState
import app.common.context.AppContextHolder
import app.util.AppInfoUtil
import app.util.PrefsReader

class AppConfig2 : AppInfoProvider {
    private val privacyConsent = MutableState(false)
    private val featureFlags = DisabledFeatures()

    override val type: Int
        get() = 4
    override val state: Int
        get() = 3
    override val level: Int
        get() = 2
    override val mode: Int
        get() = 1
    override val features: ConfigChecker
        get() = featureFlags
    override val lsn: String
        get() = ByteStringDecryptor.decryptString(byteArrayOf(), 108)
    override val oaid: String
        get() = ""
    override val appVersion: String
        get() = AppInfoUtil.versionName(AppContextHolder.get())
    override val channel: String
        get() = PrefsReader.getString(
            AppContextHolder.get(),
            ByteStringDecryptor.decryptString(byteArrayOf(), 204),
            ByteStringDecryptor.decryptString(byteArrayOf(), 163),
        )
    override val deviceId: String
        get() = ByteStringDecryptor.decryptString(byteArrayOf(), 26)
    override val appId: String
        get() = PrefsReader.getString(
            AppContextHolder.get(),
            StringDecoder.decode(byteArrayOf(), 42),
            "",
        )
    override val appKey: String
        get() = PrefsReader.getString(
            AppContextHolder.get(),
            StringDecoder.decode(byteArrayOf(), 211),
            "",
        )
    override val packageName: String
        get() = AppContextHolder.get().packageName
    override val appName: String
        get() = AppInfoUtil.displayName(AppContextHolder.get()).toString()
    override val sdkVersion: String
        get() = ""
    override val userId: String
        get() = ""
    override val projectId: String
        get() = PrefsReader.getString(
            AppContextHolder.get(),
            StringDecoder.decode(byteArrayOf(), 146),
            "",
        )

    override fun attachActivity(activity: Activity) {}
    override fun detachActivity(activity: Activity) {}
    override fun releaseActivity(activity: Activity) {}
    override fun init(context: Context) {
        val manager = AdManagerHolder.holder.getManager()
        manager.getResults().post(
            Resource.create(
                message = ByteStringDecryptor.decryptString(byteArrayOf(), 172),
            ),
        )
    }

    override fun start() {}
    override fun stop() {}
    override fun observePrivacyConsent(): MutableState<Boolean> = privacyConsent
    override fun setUserId(id: String) {}
    override fun setLogLevel(level: Int) {}
}
