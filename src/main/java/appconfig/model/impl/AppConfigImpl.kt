/*
 * The app config and the auto config follow the same path. A fetch goes to the server through
 * call; keep stores the answer as JSON under its key only when it is good; read parses the stored
 * copy back. A failed fetch therefore leaves the last stored copy in place. The versions list is
 * only fetched, not stored.
 */
package appconfig.model.impl

import ad.config.RemoteConfig
import ad.config.model.AnnotatedFieldNamingStrategy
import android.content.Context
import app.android.util.AppHolder
import app.api.model.ApiResponse
import app.api.model.SyncTrigger
import app.api.service.ApiService
import app.base.network.OkHttpHolder
import app.coins.network.TextDecoder
import app.network.http.ServerSetting
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.cancellation.CancellationException

/**
 * The config storage behind AppConfigManager: fetches the app config, the auto config and their
 * versions from the config server, and keeps the last good copy of each in the app's preferences.
 */
class AppConfigImpl : ApiService {

    /**
     * The same Gson instance writes and reads the stored copies, so field names and skipped
     * delegate fields match in both directions.
     */
    private val gson: Gson = GsonBuilder()
        .setFieldNamingStrategy(AnnotatedFieldNamingStrategy())
        .setExclusionStrategies(DelegateExclusion)
        .create()

    /**
     * Built on the first network call, not when the object is constructed.
     */
    private val api: ConfigServerApi by lazy {
        Retrofit.Builder()
            .baseUrl(ServerSetting.baseUrl(TextDecoder.decodeText()))
            .client(OkHttpHolder.getOkHttpClient(true, true))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ConfigServerApi::class.java)
    }

    private val store
        get() = AppHolder.application.getSharedPreferences(STORE, Context.MODE_PRIVATE)

    private val responseType = object : TypeToken<ApiResponse<RemoteConfig>>() {}.type

    /**
     * Cancellation is rethrown, so the calling coroutine still stops. Any other exception becomes
     * a response carrying only its message instead of being thrown.
     */
    private suspend fun <T> call(block: suspend () -> ApiResponse<T>): ApiResponse<T> = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.newResponse(message = e.toString())
    }

    private fun read(key: String): ApiResponse<RemoteConfig> {
        // When no text is stored, the result is an empty response rather than null.
        val text = store.getString(key, null) ?: return ApiResponse.newResponse()
        return gson.fromJson(text, responseType)
    }

    // Keeps a response only when it succeeded and carries a config.
    private fun keep(key: String, response: ApiResponse<RemoteConfig>): Boolean {
        // A failed answer, or one without any config, returns false and leaves the previous copy
        // untouched.
        if (!response.isSuccess || response.data?.hasAnyConfig() != true) return false
        store.edit().putString(key, gson.toJson(response, responseType)).apply()
        return true
    }

    override suspend fun fetchUser(): ApiResponse<RemoteConfig> = read(KEY_CONFIG)

    override suspend fun fetchItem(): ApiResponse<RemoteConfig> = call { api.getConfig() }

    override suspend fun submitWithResult(response: ApiResponse<RemoteConfig>): Boolean = keep(KEY_CONFIG, response)

    override suspend fun fetchResponse(): ApiResponse<RemoteConfig> = read(KEY_AUTO_CONFIG)

    override suspend fun fetchConfig(): ApiResponse<RemoteConfig> = call { api.getAutoConfig() }

    override suspend fun verifyConfig(response: ApiResponse<RemoteConfig>): Boolean = keep(KEY_AUTO_CONFIG, response)

    override suspend fun fetchList(): ApiResponse<List<SyncTrigger>> = call { api.getVersions() }

    /** The auto config's cache time in seconds, 0 while none is kept. */
    override fun getTimeout(): Long = read(KEY_AUTO_CONFIG).data?.bidConfig?.cacheTtl ?: 0L

    // The delegate objects behind Kotlin's `by` properties are not part of the document.
    private object DelegateExclusion : ExclusionStrategy {
        /**
         * Kotlin names a by-property's hidden field with the suffix $delegate, so this check drops
         * exactly those fields.
         */
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.name.endsWith("\$delegate")
        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }

    private companion object {
        /**
         * The preferences file name and keys; changing any of them leaves copies already stored
         * under the old names unread.
         */
        const val STORE = "app_config_store"
        const val KEY_CONFIG = "config"
        const val KEY_AUTO_CONFIG = "auto_config"
    }
}
