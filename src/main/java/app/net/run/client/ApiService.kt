/*
 * Declares the withdraw server's endpoints as Retrofit suspend calls. Each posts to a path under
 * run/ and sends the packed request in the value query parameter, not in a body.
 */
package app.net.run.client

import app.net.run.response.ApiResponse
import app.net.run.response.UserInfo
import app.net.run.response.WithdrawHistoryResponse
import app.net.run.response.WithdrawListResponse
import retrofit2.http.POST
import retrofit2.http.Query

/** The withdraw server's calls: each takes the request as one packed value (CryptoUtil). */
interface ApiService {
    @POST("run/userConfig")
    suspend fun getUserConfig(@Query("value") value: String): ApiResponse<UserInfo>

    @POST("run/withdraw5")
    suspend fun withdraw5(@Query("value") value: String): ApiResponse<UserInfo>

    @POST("run/withdraw03")
    suspend fun withdraw03(@Query("value") value: String): ApiResponse<UserInfo>

    /**
     * Unlike the other calls, this returns its own response type, which itself extends
     * ApiResponse.
     */
    @POST("run/withdrawHistory")
    suspend fun getWithdrawHistory(@Query("value") value: String): WithdrawHistoryResponse

    /**
     * The data is a list of withdrawal options.
     */
    @POST("run/withdrawList")
    suspend fun getWithdrawList(@Query("value") value: String): ApiResponse<List<WithdrawListResponse>>

    @POST("run/updateUserInfo")
    suspend fun updateUserInfo(@Query("value") value: String): ApiResponse<UserInfo>
}
