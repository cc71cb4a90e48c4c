/*
 * Implements AppInfoProvider as a mostly inert configuration. The lifecycle, logging and user-id
 * hooks do nothing, feature checks go to DisabledFeatures, and several identifiers are fixed empty
 * strings. The app id, key, project id and channel are read through PrefsReader from the context
 * held by AppContextHolder, and the version and name come from AppInfoUtil. init posts one
 * Resource message to the results of the manager held by AdManagerHolder. The size getters return
 * constants through the type, state, level and mode properties.
 */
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
    /**
     * Starts as false, not null. observePrivacyConsent returns this same instance, so every
     * observer shares one state.
     */
    private val privacyConsent = MutableState<Boolean?>(false)
    private val featureFlags = DisabledFeatures()

    val type: Int
        get() = 4
    val state: Int
        get() = 3
    val level: Int
        get() = 2
    val mode: Int
        get() = 1
    override fun getFeatures(): ConfigChecker = featureFlags
    override fun getLsn(): String = ByteStringDecryptor.decryptString(byteArrayOf(), 108)
    override fun getOaid(): String = ""
    /**
     * This getter and the other context-based getters resolve their value anew from the held
     * application context on each call, so nothing is cached.
     */
    override fun getAppVersion(): String = AppInfoUtil.versionName(AppContextHolder.get())
    override fun getChannel(): String = PrefsReader.getString(
            AppContextHolder.get(),
            ByteStringDecryptor.decryptString(byteArrayOf(), 204),
            ByteStringDecryptor.decryptString(byteArrayOf(), 163),
        )
    override fun getDeviceId(): String = ByteStringDecryptor.decryptString(byteArrayOf(), 26)
    override fun getAppId(): String = PrefsReader.getString(
            AppContextHolder.get(),
            StringDecoder.decode(byteArrayOf(), 42),
            "",
        )
    override fun getAppKey(): String = PrefsReader.getString(
            AppContextHolder.get(),
            StringDecoder.decode(byteArrayOf(), 211),
            "",
        )
    override fun getPackageName(): String = AppContextHolder.get().packageName
    override fun getAppName(): String = AppInfoUtil.displayName(AppContextHolder.get()).toString()
    override fun getSdkVersion(): String = ""
    override fun getUserId(): String = ""
    override fun getProjectId(): String = PrefsReader.getString(
            AppContextHolder.get(),
            StringDecoder.decode(byteArrayOf(), 146),
            "",
        )

    override fun attachActivity(activity: Activity) {}
    override fun detachActivity(activity: Activity) {}
    override fun releaseActivity(activity: Activity) {}
    override fun init(context: Context) {
        // The context argument is not used. The message goes to whatever manager the holder
        // returns at call time.
        val manager = AdManagerHolder.holder.getManager()
        manager.getResults().post(
            Resource.create(
                message = ByteStringDecryptor.decryptString(byteArrayOf(), 172),
            ),
        )
    }

    override fun start() {}
    override fun stop() {}
    override fun observePrivacyConsent(): MutableState<Boolean?> = privacyConsent
    override fun setUserId(id: String) {}
    override fun setLogLevel(level: Int) {}
    override fun getSessionId(): String = ""
    /**
     * The size getters map as follows: min width to type (4), min height to state (3), max width
     * to level (2) and max height to mode (1).
     */
    override fun getMinWidth(): Int = type
    override fun getMinHeight(): Int = state
    override fun getMaxWidth(): Int = level
    override fun getMaxHeight(): Int = mode
}
