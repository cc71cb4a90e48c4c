/*
 * Turns the remote configuration delivered through AppConfigManager's live data into ad settings
 * and an AppInfo. start attaches one permanent observer and puts two session handlers into
 * AdConfig. Each config emission runs applyUserState, which writes limits into AdConfig and
 * publishes the resulting AppInfo to AdConfig's observers. It then asks AdFragmentManager for an
 * availability check whose Boolean answer is only logged.
 */
package app.ad.launch

import ad.config.RemoteConfig
import app.ad.log.debug
import app.ad.scene.AdConfig
import app.ad.scene.AdFragmentManager
import app.ad.scene.AdSceneTag
import app.api.service.AppConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.share.model.AppInfo
import app.system.PairLogger
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager private constructor() {

    /**
     * Guards observer registration so that repeated start calls attach only one observer to the
     * live data.
     */
    private val started = AtomicBoolean(false)

    fun start() {
        if (started.compareAndSet(false, true)) {
            AppConfigManager.getInstance().autoConfigLiveData.observeForever { resp -> applyUserState(resp?.data) }
        }
        // Runs on every start call, not just the first, so both handlers are put into AdConfig
        // again each time.
        registerListeners()
    }

    private fun registerListeners() {
        val ad = AdConfig.instance
        ad.putAd(ByteStringDecryptor.decode(byteArrayOf(), 181), SecondarySessionHandler())
        ad.putAd(StringDecoder.decode(byteArrayOf(), 17), PrimarySessionHandler())
    }

    private fun applyUserState(cfg: RemoteConfig?) {
        // Two cases end with msg null and fall through to the default AppInfo below: a null config
        // (from a null response or null data) and a config without msgCfg.
        val msg = if (cfg == null) {
            PairLogger.instance.logDebug(
                StringDecoder.decode(byteArrayOf(), 209),
                StringDecoder.decode(byteArrayOf(), 179)
            )
            null
        } else {
            val msgCfg = cfg.msgCfg
            if (msgCfg != null) {
                val app = AppInfo(msgCfg.getSdkType()).apply {
                    this.credential = msgCfg.baiduAd
                    this.onShareInfo(msgCfg.ttAd)
                }
                val ad = AdConfig.instance
                // These AdConfig settings are written before the AppInfo is published at the end
                // of this method.
                ad.enabled = msgCfg.isUseNewsAd
                ad.maxRetries = msgCfg.newsFirstAd
                ad.loadLimit = msgCfg.newsAdInterval
                // Maps newsFont onto a pool size of 0, 1 or 2: 0 and 2 pass through, and any other
                // value, such as 5 or -1, becomes 1.
                val popCap = when (msgCfg.newsFont) {
                    0 -> 0
                    2 -> 2
                    else -> 1
                }
                ad.withPoolSize(popCap)
                app
            } else {
                PairLogger.instance.logDebug(
                    ByteStringDecryptor.decode(byteArrayOf(), 24),
                    ByteStringDecryptor.decode(byteArrayOf(), 183)
                )
                null
            }
        }

        val appInfo = msg ?: AppInfo(StringDecoder.decode(byteArrayOf(), 115))
        PairLogger.instance.logDebug(
            ByteStringDecryptor.decode(byteArrayOf(), 90),
            StringDecoder.decode(byteArrayOf(), 76) + appInfo
        )

        // Runs for every emission, the fallback AppInfo included, so observers always receive a
        // success resource after each config change.
        AdConfig.instance.observers.o0ooo0o(Resource.success(appInfo))
        AdFragmentManager.instance.checkAvailable(
            ByteStringDecryptor.decode(byteArrayOf(), 33),
            DebugFlagConsumer.instance
        )
    }

    /**
     * Receives the availability result and only logs it; a null Boolean is concatenated into the
     * message as null.
     */
    private class DebugFlagConsumer : AdCallback<kotlin.Boolean> {
        override fun accept(b: kotlin.Boolean?) {
            AdSceneTag.debug(
                ByteStringDecryptor.decode(byteArrayOf(), 219),
                ByteStringDecryptor.decode(byteArrayOf(), 243) + b
            )
        }
        companion object {
            val instance = DebugFlagConsumer()
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 88)
        /**
         * Kotlin's default synchronized lazy mode creates a single SessionManager, and with the
         * private constructor this is the only way to obtain one.
         */
        val instance: SessionManager by lazy { SessionManager() }
    }
}
