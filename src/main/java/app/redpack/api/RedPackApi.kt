/*
 * Declares the Retrofit HTTP interface for the red-packet user and message services, which
 * ServiceHolder turns into a live client. Every method issues a GET that sends its one string
 * argument as the "value" query parameter and maps the reply into a response wrapper type. All
 * calls except sendMessage are suspend functions, so callers await them from a coroutine.
 */
package app.redpack.api

import com.mc.cpyr.rgp.model.data.BindWxResponseWrap
import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.data.WalletResponseWrap
import com.mc.cpyr.rgp.model.data.WithdrawResponseWrap

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface RedPackApi {

    @GET("/redPackUser/v5/guest_login")
    suspend fun guestLogin(@Query("value") address: String): UserEntityResponseWrap

    @GET("/redPackUser/v5/wx_login")
    suspend fun wxLogin(@Query("value") address: String): UserEntityResponseWrap

    @GET("/redPackUser/v5/withdraw")
    suspend fun withdraw(@Query("value") address: String): WithdrawResponseWrap

    @GET("/redPackUser/v5/wallet")
    suspend fun wallet(@Query("value") address: String): WalletResponseWrap

    @GET("/redPackUser/v5/get_user")
    suspend fun getUser(@Query("value") address: String): UserEntityResponseWrap

    @GET("/redPackUser/v5/bind_wx")
    suspend fun bindWx(@Query("value") address: String): BindWxResponseWrap

    /**
     * Returns a cold Observable instead of suspending, so no request is sent until it is
     * subscribed, and each new subscription sends it again.
     */
    @GET("redPackMsg/v1/send_msg")
    fun sendMessage(@Query("value") address: String): Observable<GroupMsgResponseWrap>

    @GET("/redPackMsg/v1/get_session")
    suspend fun getGroupSession(@Query("value") address: String): GroupChatResponseWrap

    @GET("/redPackUser/v5/quick_award_common")
    suspend fun quickAward(@Query("value") address: String): QuickAwardResponseWrap
}
