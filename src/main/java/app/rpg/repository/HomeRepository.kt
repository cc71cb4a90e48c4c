package app.rpg.repository

import androidx.lifecycle.MutableLiveData
import app.ads.config.ApiResult
import app.ads.config.UserInfo
import app.bootstrap.SdkManager
import app.common.core.base.util.state.ValueHolder
import app.core.api.SignatureHelper
import app.redpack.api.RedPackApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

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

    private fun signIn(call: suspend () -> ApiResult<UserInfo?>): Flow<ValueHolder<UserInfo>> = flow {
        val result = call()
        val user = result.data
        if (result.isOk && user != null) {
            userInfo.postValue(user)
            emit(ValueHolder.ValueHolderNonNull(user))
        } else {
            emit(ValueHolder.Error(result.message))
        }
    }.catch { emit(ValueHolder.Error(it.message ?: it.toString())) }

    /** Signs in the WeChat user [openId] with their head image and nickname. */
    fun login(openId: String, headUrl: String, nickName: String): Flow<ValueHolder<UserInfo>> =
        signIn { api().wxLogin(value("openid" to openId, "head" to headUrl, "nickName" to nickName)) }

    /** Signs in as a guest. */
    fun load(): Flow<ValueHolder<UserInfo>> = signIn { api().guestLogin(value()) }
}
