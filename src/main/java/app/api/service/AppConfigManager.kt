/*
 * Loads two app-config policies and a list of app versions through an ApiService created from
 * AppConfigImpl, and publishes the policies to observers. Each config request may first try one
 * storage call. It falls back to a second call when the first is skipped or unsuccessful, and
 * hands a successful fallback result back to the storage. Results sit in two MutableState holders
 * exposed as read-only LiveData, and the getters read those holders directly. Writes to the
 * holders switch to the main dispatcher first.
 */
package app.api.service

import androidx.lifecycle.LiveData
import ad.config.AppConfigPolicy
import ad.config.ReportEvent
import app.android.util.AppLog
import app.api.model.ApiResponse
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.core.security.DefaultSource
import appconfig.model.impl.AppConfigImpl
import common.state.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor plus the companion getInstance mean every caller shares the single
 * instance held in INSTANCE.
 */
class AppConfigManager private constructor() {
    
    companion object {
        /**
         * Built on the first getInstance call; Kotlin's default lazy mode is synchronized, so
         * concurrent first calls still create only one instance.
         */
        private val INSTANCE by lazy { AppConfigManager() }

        init {
            // Called for its side effect only; the result is unused
            ByteStringDecryptor.decrypt(byteArrayOf(), 186)
        }
        
        fun getInstance(): AppConfigManager = INSTANCE
    }
    
    /**
     * Created on first use, so building the manager does no storage work until a request or getter
     * needs it.
     */
    private val configStorage: ApiService by lazy { AppConfigImpl() }
    
    /**
     * Null until requestConfig first publishes; the public LiveData below is the same object seen
     * through a read-only type.
     */
    private val _configLiveData = MutableState<ApiResponse<AppConfigPolicy>?>()
    val configLiveData: LiveData<ApiResponse<AppConfigPolicy>?> = _configLiveData
    
    private val _autoConfigLiveData = MutableState<ApiResponse<AppConfigPolicy>?>()
    val autoConfigLiveData: LiveData<ApiResponse<AppConfigPolicy>?> = _autoConfigLiveData
        
    /**
     * Request app configuration
     */
    suspend fun requestConfig(useCache: Boolean): Boolean {
        DefaultSource.logger.debug(ByteStringDecryptor.decrypt(byteArrayOf(), 110), StringDecoder.decode(byteArrayOf(), 29) + useCache)
        var isResponseHasValue: ApiResponse<AppConfigPolicy>? = null
        // Stays false when useCache is true, which forces the fallback fetch below.
        var hasValue = false
        // The stored copy is only read when useCache is false
        if (!useCache) {
            isResponseHasValue = configStorage.fetchUser()
            DefaultSource.logger.debug(StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 154) + isResponseHasValue)
            hasValue = isResponseHasValue != null && isResponseHasValue.isSuccess
        }
        
        // Example: useCache is false and fetchUser returns a successful response, so this block is
        // skipped and that response is published; a null or failed one leads to fetchItem instead.
        if (!hasValue) {
            isResponseHasValue = configStorage.fetchItem()
            if (isResponseHasValue.isSuccess) {
                val currentTimeMillis = System.currentTimeMillis()
                AppLog.tag.warn(ByteStringDecryptor.decrypt(byteArrayOf(), 161), currentTimeMillis)
                // Only a successful fallback response is handed back to the storage; the returned
                // result is only logged.
                val result = configStorage.submitWithResult(isResponseHasValue)
                DefaultSource.logger.debug(StringDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 153) + result)
            }
        }
        
        // A failed response replaces the published value only when nothing has been published yet,
        // so an earlier success is never overwritten by a later failure.
        if (getConfigValue() == null || (isResponseHasValue != null && isResponseHasValue.isSuccess)) {
            // LiveData values must be set on the main thread; the immediate dispatcher skips a
            // redispatch when the caller is already there.
            withContext(Dispatchers.Main.immediate) {
                _configLiveData.value = isResponseHasValue
            }
        }

        DefaultSource.logger.debug(ByteStringDecryptor.decrypt(byteArrayOf(), 153), ByteStringDecryptor.decrypt(byteArrayOf(), 198) + isResponseHasValue)
        // Reports whether any response was obtained, not whether it succeeded.
        return isResponseHasValue != null
    }

    /**
     * Request auto config
     */
    suspend fun requestAutoConfig(auto: Boolean): Boolean {
        DefaultSource.logger.debug(ByteStringDecryptor.decrypt(byteArrayOf(), 6), StringDecoder.decode(byteArrayOf(), 205) + auto)
        var isResponseHasValue: ApiResponse<AppConfigPolicy>? = null
        var hasValue = false
        // Mirrors requestConfig: auto being true skips fetchResponse and goes straight to
        // fetchConfig.
        if (!auto) {
            isResponseHasValue = configStorage.fetchResponse()
            DefaultSource.logger.debug(StringDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 142) + isResponseHasValue?.code)
            hasValue = isResponseHasValue != null && isResponseHasValue.isSuccess
        }

        if (!hasValue) {
            isResponseHasValue = configStorage.fetchConfig()
            if (isResponseHasValue.isSuccess) {
                val currentTimeMillis = System.currentTimeMillis()
                AppLog.tag.warn(StringDecoder.decode(byteArrayOf(), 144), currentTimeMillis)
                // verifyConfig receives only a successful fallback response, and its result is
                // only logged.
                val result = configStorage.verifyConfig(isResponseHasValue)
                DefaultSource.logger.debug(StringDecoder.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 240) + result)
            }
        }
        // Same rule as in requestConfig: a failure only fills an empty holder.
        if (getAutoConfigValue() == null || (isResponseHasValue != null && isResponseHasValue.isSuccess)) {
            withContext(Dispatchers.Main.immediate) {
                _autoConfigLiveData.value = isResponseHasValue
            }
        }
        DefaultSource.logger.debug(StringDecoder.decode(byteArrayOf(), 46), ByteStringDecryptor.decrypt(byteArrayOf(), 69) + isResponseHasValue)
        return isResponseHasValue != null
    }

    /**
     * Request application versions
     */
    suspend fun requestAppVersions(): Boolean {
        DefaultSource.logger.debug(StringDecoder.decode(byteArrayOf(), 205), ByteStringDecryptor.decrypt(byteArrayOf(), 130))
        val response = configStorage.fetchList()
        DefaultSource.logger.debug(ByteStringDecryptor.decrypt(byteArrayOf(), 18), ByteStringDecryptor.decrypt(byteArrayOf(), 104) + response)
        var hasValue = false
        if (!response.isSuccess) {
            DefaultSource.logger.debug(ByteStringDecryptor.decrypt(byteArrayOf(), 92), ByteStringDecryptor.decrypt(byteArrayOf(), 210))
        } else {
            val entity = response.data
            // A successful response whose data is null or empty still counts as no value, so the
            // method returns false.
            if (!entity.isNullOrEmpty()) {
                // Each version entry is dispatched in list order; nothing is stored in LiveData
                // here.
                entity.forEach { it.dispatch() }
                hasValue = true
            }
        }
        DefaultSource.logger.debug(StringDecoder.decode(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 185) + hasValue)
        return hasValue
    }
    
    /**
     * Get current config value
     */
    fun getConfigValue(): ApiResponse<AppConfigPolicy>? = _configLiveData.value
    
    /**
     * Get auto config data
     */
    fun getConfigData(): AppConfigPolicy? = getAutoConfigValue()?.data
    
    /**
     * Get auto config value
     */
    fun getAutoConfigValue(): ApiResponse<AppConfigPolicy>? = _autoConfigLiveData.value
    
    /**
     * Timeout value reported by the config storage
     */
    fun getAutoConfigCacheTime(): Long {
        // Asks the storage on every call; nothing is cached in this class.
        return configStorage.getTimeout()
    }
}
