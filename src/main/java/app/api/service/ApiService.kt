package app.api.service

import ad.config.RemoteConfig
import ad.config.ReportEvent
import app.api.model.ApiResponse
import app.api.model.SyncTrigger

interface ApiService {
    suspend fun fetchUser(): ApiResponse<RemoteConfig>
    suspend fun fetchConfig(): ApiResponse<RemoteConfig>
    suspend fun fetchItem(): ApiResponse<RemoteConfig>
    suspend fun fetchList(): ApiResponse<List<SyncTrigger>>
    suspend fun fetchResponse(): ApiResponse<RemoteConfig>
    suspend fun submitWithResult(response: ApiResponse<RemoteConfig>): Boolean
    suspend fun verifyConfig(response: ApiResponse<RemoteConfig>): Boolean
    fun getTimeout(): Long
}
