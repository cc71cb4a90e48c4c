/*
 * Retrofit interface for the coins endpoints. Each suspend method posts to a path relative to the
 * base URL and lets Gson map the reply into the declared type. Most calls send a prebuilt
 * RequestBody.
 */
package app.coins.network

import app.activity.AdResult
import app.activity.ApiResponse
import app.activity.ApiResponse2
import app.activity.ApiResponse3
import app.activity.WithdrawListResponse
import app.activity.WithdrawResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface CoinsApi {
    @POST("coins/Coinscfg/v4")
    suspend fun getCoinsConfig(@Body body: RequestBody): WithdrawListResponse

    @POST("coins/getVideoW/v4")
    suspend fun getVideoWatchReward(@Body body: RequestBody): ApiResponse

    @POST("coins/Withdraw/v4")
    suspend fun withdraw(@Body body: RequestBody): AdResult

    @POST("coins/getCon/v4")
    suspend fun getConfig(@Body body: RequestBody): ApiResponse3<String>

    @POST("coins/Deduct/v4")
    suspend fun deductCoins(@Body body: RequestBody): WithdrawResponse

    /**
     * Welfare and dailyReward send no body. Their argument goes out as a URL query parameter named
     * value.
     */
    @POST("coins/welfare/v4")
    suspend fun getWelfare(
        @Query("value") value: String
    ): ApiResponse2

    @POST("coins/History/v4")
    suspend fun getHistory(@Body body: RequestBody): WithdrawResponse

    @POST("coins/dailyReward/v4")
    suspend fun getDailyReward(
        @Query("value") value: String
    ): WithdrawResponse
}
