/*
 * Sends encrypted requests for user configuration, withdrawals, withdrawal history and user-info
 * updates, and returns the parsed results. Every request method fills a request object through
 * addCommonFields, serializes it with Gson, encrypts the JSON with CryptoUtil and passes it to the
 * shared ApiClient service. A response code of 200 counts as success. Withdrawals and user-info
 * updates also store the returned UserInfo in UserCache. On failure most methods show a toast and
 * return null, while coroutine cancellation is always rethrown so callers' scopes still stop.
 */
package app.net.run.repository

import android.os.Build

import com.dn.cxs.common.http.repository.UserInfoType
import com.google.gson.Gson

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.bootstrap.SdkManager
import app.ui.dialog3.ToastUtils

import app.core.AppContextHolder
import app.net.crypto.CryptoUtil
import app.net.run.client.ApiClient
import app.net.run.request.BaseRequest
import app.net.run.request.UpdateUserInfoRequest
import app.net.run.request.Withdraw03Request
import app.net.run.request.Withdraw5Request
import app.net.run.response.ApiResponse
import app.net.run.response.UserInfo
import app.net.run.response.WithdrawHistoryResponse
import app.net.run.response.WithdrawListResponse

class RunRepository {
    /**
     * The Gson instance is looked up from the application holder on every access rather than kept
     * in a field.
     */
    val gson: Gson
        get() = AppContextHolder.app().getGson()

    companion object{
        // Appended to the lsn sent with every request
        @JvmField
        var lsnSuffix = "";
    }

    /**
     * Stamps the shared identity fields onto any BaseRequest subtype and returns the same object,
     * so callers can chain the subtype's own setters afterwards.
     */
    fun <T : BaseRequest> addCommonFields(request: T): T {
        request.setAppId(SdkManager.getAppId())
        request.setLsn(SdkManager.getLsn() + lsnSuffix)
        request.setProjectId(SdkManager.getProjectId())
        request.setDeviceId(SdkManager.getDeviceId())
        request.setChannel(SdkManager.getChannel())
        // The uid is the current epoch time in milliseconds as a decimal string, so two requests
        // built in the same millisecond carry the same value.
        request.setUid(System.currentTimeMillis().toString())
        return request
    }

    /**
     * Returns the config from a 200 response. For any other code it toasts the server message, or
     * the fixed fallback text when that message is null, and returns null.
     */
    suspend fun requestUserConfig(): UserInfo? {
        try {
            val request = addCommonFields(BaseRequest())
            val jsonStr = gson.toJson(request)
            val response = ApiClient.getInstance().getApiService().getUserConfig(CryptoUtil.encryptData(jsonStr))
            return if (response.getCode() == 200) {
                response.getConfig()
            } else {
                toast(response.getMsg() ?: "网络请求失败")
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }

    /**
     * The toast is posted to the main dispatcher in GlobalScope, so it can be called from any
     * thread and is not cancelled with the caller's coroutine.
     */
    fun toast(message: String) {
        GlobalScope.launch(Dispatchers.Main) {
            ToastUtils.showToastOrDefault(message)
        }
    }

    suspend fun reqWithdraw5(amount: String): UserInfo? {
        try {
            val request = addCommonFields(Withdraw5Request())
            request.setWithdrawAmount(amount)
            val jsonStr = gson.toJson(request)
            val response = ApiClient.getInstance().getApiService().withdraw5(CryptoUtil.encryptData(jsonStr))
            return if (response.getCode() == 200) {
                // The cache is written before returning, so later readers of UserCache see the
                // post-withdrawal state.
                UserCache.save(response.getConfig())
                response.getConfig()
            } else {
                toast(response.getMsg() ?: "网络请求失败")
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }


    /**
     * Unlike the other methods, this returns the whole ApiResponse for any code and never toasts,
     * leaving the caller to read the code and message. Only a thrown exception yields null.
     */
    suspend fun reqWithdraw03(id :String): ApiResponse<UserInfo>? {
        try {
            val request = addCommonFields(Withdraw03Request())
            request.setPkName(SdkManager.getPackageName())
            request.setIdw(id)
            // Build.BRAND is the device manufacturer's brand string from the Android platform.
            request.setIdf(Build.BRAND)
            request.setKw(SdkManager.getAppVersion())
            val jsonStr = gson.toJson(request)
            val response = ApiClient.getInstance().getApiService().withdraw03(CryptoUtil.encryptData(jsonStr))
            return if (response.getCode() == 200) {
                UserCache.save(response.getConfig())
                response
            } else {
                response
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return  null
        }
    }

    /**
     * On success the entire response object is returned, not just its config payload.
     */
    suspend fun getWithdrawHistory():WithdrawHistoryResponse? {
        try {
            val request = addCommonFields(BaseRequest())
            val jsonStr = gson.toJson(request)
            val response = ApiClient.getInstance().getApiService().getWithdrawHistory(CryptoUtil.encryptData(jsonStr))
            return if (response.getCode() == 200) {
                return response
            } else {
                toast(response.getMsg() ?: "网络请求失败")
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }

    suspend fun getWithdrawList(): List<WithdrawListResponse>? {
        try {
            val request = addCommonFields(BaseRequest())
            val jsonStr = gson.toJson(request)
            val response = ApiClient.getInstance().getApiService().getWithdrawList(CryptoUtil.encryptData(jsonStr))
            return if (response.getCode() == 200) {
                response.getConfig()
            } else {
                toast(response.getMsg() ?: "网络请求失败")
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }


    /**
     * The default empty strings are only sent for the matching type: amount for AMOUNT and pack
     * for PACK. Any other type sends only its type value with the common fields.
     */
    suspend fun updateUserInfo(type: UserInfoType, amount: String = "",pack : String = ""): UserInfo? {
        try {
            val request = addCommonFields(UpdateUserInfoRequest())
            // The type enum is converted through getValues before serialization, so the wire value
            // comes from that method rather than from the enum name.
            request.setType(type.getValues())
            when(type){
                UserInfoType.AMOUNT->{
                    request.setAmount(amount)
                }
                UserInfoType.PACK->{
                    request.setPkName(pack)
                }
                else -> {}
            }
            val jsonStr = gson.toJson(request)
            val response = ApiClient.getInstance().getApiService().updateUserInfo(CryptoUtil.encryptData(jsonStr))
            return if (response.getCode() == 200) {
                UserCache.save(response.getConfig())
                response.getConfig()
            } else {
                toast(response.getMsg() ?: "网络请求失败")
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toast("网络请求失败")
            return null
        }
    }
}
