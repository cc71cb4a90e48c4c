/*
 * Checks whether three pieces of configuration are absent and schedules a worker to retry each one
 * that is. isFlagSet combines the three checks, and fetchFlag repeats each check on its own, logs,
 * and schedules the matching worker on the IO dispatcher. The state it reads comes from
 * AppConfigManager and the ServiceLocator session.
 */
package app.version.delay

import app.ads.wrapper.ServiceLocator
import app.api.service.AppConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.core.security.DefaultSource
import app.logging.core.AdLogger
import app.ui.holder.flag.DefaultFlagStore
import com.vellafen.api.manager.worker.ProxyWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class ConfigCheckWorker : DefaultFlagStore() {

    override fun isFlagSet(): Boolean {
        // Short-circuits, so when the config check is true the proxy and server checks are not
        // run.
        return isConfigUnset() || isProxyUnset() || isServerUnset()
    }

    override fun toDuration(flag: Int): Long {
        // Returns 30000 for every flag value, because the argument is ignored.
        return 30000
    }

    // Schedules a follow-up worker for each piece of configuration that is still missing.
    override suspend fun fetchFlag(): Boolean {
        // The three checks are independent, so one call can schedule up to three workers.
        if (isConfigUnset()) {
            AdLogger.log(DefaultSource, TAG, StringDecoder.decryptString(byteArrayOf(), 197))
            withContext(Dispatchers.IO) {
                // The delays of 0, 1000 and 2000 ms stagger the three workers a second apart.
                ProxyWorker.schedule(SixHourRetryWorker::class.java, TimeUnit.SECONDS.toMillis(0))
            }
        }

        if (isProxyUnset()) {
            AdLogger.log(DefaultSource, TAG, ByteStringDecryptor.decryptString(byteArrayOf(), 225))
            withContext(Dispatchers.IO) {
                ProxyWorker.schedule(HourlyCheckWorker::class.java, TimeUnit.SECONDS.toMillis(1))
            }
        }

        if (isServerUnset()) {
            AdLogger.log(DefaultSource, TAG, StringDecoder.decryptString(byteArrayOf(), 209))
            withContext(Dispatchers.IO) {
                ProxyWorker.schedule(SixHourCheckWorker::class.java, TimeUnit.SECONDS.toMillis(2))
            }
        }
        // Returns true whether or not anything was scheduled.
        return true
    }

    fun isProxyUnset(): Boolean {
        // Only null counts as unset here, with no error check as in the other two.
        return ServiceLocator.instance.session.adConfigState.data == null
    }

    fun isServerUnset(): Boolean {
        val configResponse = AppConfigManager.getInstance().getAutoConfigValue()
        // A response that is present but marked as an error also counts as unset.
        return configResponse == null || configResponse.isError
    }

    fun isConfigUnset(): Boolean {
        val configResponse = AppConfigManager.getInstance().getConfigValue()
        return configResponse == null || configResponse.isError
    }

    companion object {
        private val TAG = ByteStringDecryptor.decryptString(
            byteArrayOf(
                -9,
                -38,
                -86,
                87,
                -62,
                34,
                31,
                15,
                -70,
                92,
                -86,
                83,
                -4,
                62,
                60
            ), 228
        )
    }
}
