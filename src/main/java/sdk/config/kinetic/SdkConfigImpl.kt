/*
 * Backs AppInfoProvider with AdSdk, the ConfigRepository singleton and Utils. init runs once: it
 * starts AdSdk and registers a repository callback. That callback caches two buy-channel strings
 * and passes a derived Boolean to the shared flag holder. The cached strings later back
 * getSdkVersion and getSessionId. The device, LSN, OAID and user id getters log an error and
 * return an empty string until init has run.
 */
package sdk.config.kinetic

import android.app.Activity
import android.content.Context
import app.ad.sdk.AdSdk
import app.bootstrap.Tracker
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.config.AppInfoProvider
import app.config.ConfigChecker
import app.kinetic.config.ConfigRepository
import app.log.Logger
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.track.TrackManager
import java.util.concurrent.atomic.AtomicBoolean
import o00OOooo.o0oooo0.o0Oo0Oo

internal class SdkConfigImpl : AppInfoProvider {
    /**
     * Flipped once by init's compareAndSet, and read by the identifier getters to refuse work
     * before init.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Empty until the first repository callback, and returned by getSdkVersion.
     */
    private var buyChannel: String = ""
    /**
     * Empty until the first repository callback, and returned by getSessionId.
     */
    private var buyChannel2: String = ""
    /**
     * Handed out by observePrivacyConsent, and the callback passes each newly derived flag to it.
     */
    private val activeFlag = o0Oo0Oo<Boolean?>()
    private val codeChecker = ConfigCodeChecker()

    companion object {
        // Runs once when the class is first loaded, before any instance exists, and its result is
        // discarded.
        init {
            StringDecoder.decode(byteArrayOf(), 189)
        }
    }

    override fun init(context: Context) {
        // With compareAndSet, a repeated or concurrent call returns here, so AdSdk is initialized
        // and the callback registered only once.
        if (!initialized.compareAndSet(false, true)) return
        Tracker.track(StringDecoder.decode(byteArrayOf(), 101))
        AdSdk.getInstance().initialize(context)
        // Each time this fires, both channel fields are overwritten and the flag is recomputed
        // from the new buyChannel.
        ConfigRepository.getInstance().addCallback(object : ConfigRepository.Callback {
            override fun onResult(cfginfo: String?, udinfo: String?) {
                buyChannel = Utils.getBuyChannel().orEmpty()
                buyChannel2 = Utils.getBuyChannel2().orEmpty()
                // True only when buyChannel is non-empty and equals neither decoded value. An
                // empty channel gives false before any comparison.
                val notExpired =
                    buyChannel.isNotEmpty() &&
                        buyChannel != StringDecoder.decode(byteArrayOf(), 18) &&
                        buyChannel != StringDecoder.decode(byteArrayOf(), 247)
                observePrivacyConsent().o00o0OOO(notExpired)
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), 202) +
                        buyChannel +
                        StringDecoder.decode(byteArrayOf(), 11) +
                        buyChannel2 +
                        ByteStringDecryptor.decryptString(byteArrayOf(), 113) +
                        notExpired
                )
            }
        })
    }

    override fun start() {
        repository().start()
    }

    override fun stop() {
        repository().stop()
    }

    /**
     * Returns the same instance every time, so holders of it see values the callback passes in
     * later.
     */
    override fun observePrivacyConsent(): o0Oo0Oo<Boolean?> = activeFlag

    /**
     * The three activity hooks do nothing.
     */
    override fun attachActivity(activity: Activity) {}

    override fun detachActivity(activity: Activity) {}

    override fun releaseActivity(activity: Activity) {}

    override fun setUserId(userId: String) {
        ConfigRepository.getInstance().setUser(userId)
    }

    override fun setLogLevel(value: Int) {
        TrackManager.getInstance().setActiveFlag(value)
    }

    override fun getSessionId(): String = buyChannel2

    override fun getAppId(): String = Utils.get_appid()

    override fun getAppKey(): String = Utils.get_appkey()

    override fun getAppName(): String = Utils.get_appname()

    override fun getAppVersion(): String = Utils.get_app_ver()

    override fun getChannel(): String = Utils.getChannel()

    override fun getSdkVersion(): String = buyChannel

    /**
     * Before init this logs and returns an empty string, and after init a null from Utils also
     * becomes an empty string.
     */
    override fun getDeviceId(): String {
        if (!initialized.get()) {
            Logger.e(
                ByteStringDecryptor.decryptString(byteArrayOf(), 239),
                ByteStringDecryptor.decryptString(byteArrayOf(), 231)
            )
            return ""
        }
        return Utils.get_fixImei().orEmpty()
    }

    override fun getLsn(): String {
        if (!initialized.get()) {
            Logger.e(
                StringDecoder.decode(byteArrayOf(), 213),
                StringDecoder.decode(byteArrayOf(), 252)
            )
            return ""
        }
        // Any exception from get_c_lsn is caught and treated as an empty result, so the get_lsn
        // fallback below is used instead.
        val cLsn = try { Utils.get_c_lsn() } catch (e: Exception) { "" }
        // A null or empty client value falls through to Utils.get_lsn.
        if (!cLsn.isNullOrEmpty()) return cLsn
        return Utils.get_lsn()
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            Logger.e(
                StringDecoder.decode(byteArrayOf(), 12),
                ByteStringDecryptor.decryptString(byteArrayOf(), 193)
            )
            return ""
        }
        return Utils.get_oaid()
    }

    override fun getPackageName(): String = Utils.get_package_name()

    override fun getProjectId(): String = Utils.get_prjid()

    /**
     * Uses the same source as getLsn's fallback, without trying get_c_lsn first.
     */
    override fun getUserId(): String {
        if (!initialized.get()) {
            Logger.e(
                ByteStringDecryptor.decryptString(byteArrayOf(), 48),
                StringDecoder.decode(byteArrayOf(), 47)
            )
            return ""
        }
        return Utils.get_lsn()
    }

    /**
     * These four getters return CFGTYPE indices: 1, 3, 0 and 2 for min height, max height, min
     * width and max width.
     */
    override fun getMinHeight(): Int = CFGTYPE.CTYPE_AD.toCfgTypeIndex()

    override fun getMaxHeight(): Int = CFGTYPE.CTYPE_GAME.toCfgTypeIndex()

    override fun getMinWidth(): Int = CFGTYPE.CTYPE_MM.toCfgTypeIndex()

    override fun getMaxWidth(): Int = CFGTYPE.CTYPE_XYX.toCfgTypeIndex()

    /**
     * Returns the one checker created with this instance.
     */
    override fun getFeatures(): ConfigChecker = codeChecker

    /**
     * Looks up the singleton on each call rather than keeping a reference.
     */
    fun repository(): ConfigRepository = ConfigRepository.getInstance()
}
