package app.rpg.repository

import androidx.lifecycle.MutableLiveData
import app.ads.config.ApiResult
import app.ads.config.AwardInfo
import app.ads.config.UserInfo
import app.ads.config.WalletInfo
import app.ads.config.WithdrawResult
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import app.bootstrap.SdkManager
import app.common.core.base.util.state.ValueHolder
import app.core.api.SignatureHelper
import app.redpack.api.RedPackApi
import app.rpg.repository.flow.api.RpgRepository
import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * The red-pack user's repository: signs in through the red-pack server (`wx_login` with the WeChat
 * user's openid, head and nickname, or `guest_login`) and keeps the signed-in user in [userInfo].
 * Each call sends its values as one `value`: the app's ids and the call's fields as Base64url JSON.
 * A refused or failed call gives an error holder with the server's message.
 */
class HomeRepository(private val api: () -> RedPackApi = RepositoryProviderLambda) {

    companion object {
        private val shared: HomeRepository by lazy { RepositoryFactory.instance() }

        fun get(): HomeRepository = shared

        fun instance(): HomeRepository = shared
    }

    /** The chat messages' repository (ChatListViewModel's): the message server and the chat database. */
    private val chat: RpgRepository by lazy { GroupChatImpl(api(), DatabaseProvider.instance()) }

    fun chatRepository(): RpgRepository = chat

    /** The signed-in user, or null before a sign-in. */
    val userInfo = MutableLiveData<UserInfo>()

    private fun value(vararg fields: Pair<String, String>): String =
        SignatureHelper.sign(
            listOf(
                "appid" to SdkManager.getAppId(),
                "lsn" to SdkManager.getLsn(),
                "userid" to (userInfo.value?.userId ?: ""),
                "apiToken" to (userInfo.value?.apiToken ?: ""),
            ) + fields
        )

    /** One server call: its data, or an error holder with the server's or the failure's message. */
    private fun <T> request(call: suspend () -> ApiResult<out T?>): Flow<ValueHolder<T>> = flow {
        val result = call()
        val data = result.data
        if (result.isOk && data != null) {
            emit(ValueHolder.ValueHolderNonNull<T>(data))
        } else {
            emit(ValueHolder.Error(result.message))
        }
    }.catch { emit(ValueHolder.Error(it.message ?: it.toString())) }

    private fun signIn(call: suspend () -> ApiResult<UserInfo?>): Flow<ValueHolder<UserInfo>> =
        request(call).onEach { state -> state.value?.let { userInfo.postValue(it) } }

    /** Signs in the WeChat user [openId] with their head image and nickname. */
    fun login(openId: String, headUrl: String, nickName: String): Flow<ValueHolder<UserInfo>> =
        signIn { api().wxLogin(value("openid" to openId, "head" to headUrl, "nickName" to nickName)) }

    /** Signs in as a guest. */
    fun load(): Flow<ValueHolder<UserInfo>> = signIn { api().guestLogin(value()) }

    /** The signed-in user's details as the server has them now. */
    suspend fun getUserInfo(): UserEntityResponseWrap = api().getUser(value())

    /** The wallet: balance, the amounts one may withdraw and the withdraw history. */
    fun getWallets(): Flow<ValueHolder<WalletInfo>> = request { api().wallet(value()) }

    /** Withdraws [amount] of withdraw type [type] to the bound WeChat account. */
    fun addWallet(type: String, channel: String, amount: String): Flow<ValueHolder<WithdrawResult>> =
        request { api().withdraw(value("type" to type, "channel" to channel, "amount" to amount)) }

    /** Binds the WeChat user [openId] (with head image and nickname) to the signed-in user. */
    fun transfer(headUrl: String, nickName: String, openId: String): Flow<ValueHolder<Any>> =
        request { api().bindWx(value("openid" to openId, "head" to headUrl, "nickName" to nickName)) }

    /** Claims the award of [event] in [scene]. */
    fun claimReward(event: String, scene: String): Flow<ValueHolder<AwardInfo>> =
        request { api().quickAward(value("event" to event, "scene" to scene)) }
}
