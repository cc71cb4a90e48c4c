package app.api.service

import ad.config.RemoteConfig
import ad.config.ReportEvent
import app.api.model.ApiResponse
import app.api.model.SyncTrigger

interface ApiService {
    suspend fun fetchUser(): ApiResponse<RemoteConfig>
    suspend fun fetchConfig(): ApiResponse<ReportEvent>
    suspend fun fetchItem(): ApiResponse<RemoteConfig>
    suspend fun fetchList(): ApiResponse<List<SyncTrigger>>
    suspend fun fetchResponse(): ApiResponse<ReportEvent>
    suspend fun submitWithResult(response: ApiResponse<RemoteConfig>): Boolean
    suspend fun verifyConfig(response: ApiResponse<ReportEvent>): Boolean
    fun getTimeout(): Long
}
