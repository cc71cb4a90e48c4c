/*
 * Holds process-wide ad settings in a singleton: an enable flag, a timeout, retry and pool limits,
 * and a map of ShareCallback entries by key that putAd fills in a chain and getAd reads.
 */
package app.ad.scene

import app.codec.StringDecoder
import app.menu.model.Resource
import app.share.model.AppInfo
import app.share.model.ShareCallback
import o00OOooo.o0oooo0.o0Oo0Oo

class AdConfig {
    companion object {
        private val lazyInstance: Lazy<AdConfig> = lazy { AdConfig() }
        /**
         * Built on first access through instance or get(), so the init block runs once per
         * process.
         */
        val instance: AdConfig by lazyInstance
        private val TAG = StringDecoder.decode(byteArrayOf(), 216)

        fun get(): AdConfig {
            return instance
        }
    }

    var enabled: Boolean = false

    val observers: o0Oo0Oo<Resource<AppInfo>> = o0Oo0Oo()

    init {
        o00OOooo.o000Oooo.o0oooo0.oOo00Ooo.o000Oooo.o000Oooo_3.o000Oooo().oooOOoOo()
    }

    var initialized: Boolean = true

    /**
     * 180 * 1_000L is 180000 ms, three minutes; the L keeps the product a Long.
     */
    var timeoutMillis = 180 * 1_000L

    /**
     * 同类广告最大重试次数
     */
    var maxRetries: Int = 1

    /**
     * 当前已重试次数
     */
    var retryCount = 0

    /**
     * 单类广告池最大值
     */
    var loadLimit: Int = 3

    private var adsByType: MutableMap<String, ShareCallback> =
        HashMap()


    val poolSize get() = o00OOooo.o000Oooo.o0oooo0.oOo00Ooo.o000Oooo.o000Oooo_3.o000Oooo().o000Oooo()

    fun getAd(key: String): ShareCallback? {
        return adsByType[key]
    }

    fun withPoolSize(size: Int): AdConfig {
        o00OOooo.o000Oooo.o0oooo0.oOo00Ooo.o000Oooo.o000Oooo_3.o000Oooo().o00OOooo(size)
        return this
    }

    fun getFirstValue(): AppInfo? {
        return observers.o0OOoo()?.data
    }

    /**
     * Returns this for chaining; putting an existing key replaces its entry.
     */
    fun putAd(key: String, ads: ShareCallback): AdConfig {
        adsByType[key] = ads
        return this
    }
}
