package appconfig.model.impl

import ad.config.RemoteConfig
import app.api.model.ApiResponse
import app.api.model.SyncTrigger
import retrofit2.http.GET

/** The config server's calls: the app config, the auto config, and the versions of both. */
interface ConfigServerApi {
    @GET("config/app")
    suspend fun getConfig(): ApiResponse<RemoteConfig>

    @GET("config/auto")
    suspend fun getAutoConfig(): ApiResponse<RemoteConfig>

    @GET("config/versions")
    suspend fun getVersions(): ApiResponse<List<SyncTrigger>>
}
