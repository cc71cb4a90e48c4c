/*
 * Runs a WeChat sign-in through the social SDK, stores the returned user profile as JSON, and
 * reports outcomes to one listener using result codes. requestAuth is the entry point: it loads
 * any stored token, and it either reports that token or starts login2. login2 calls fetchUserInfo
 * on success. fetchUserInfo builds an OAuthToken from the profile map, notifies the listener and
 * saves the token through uploadUserInfo. A boolean flag kept in MMKV records the logged-in state,
 * and loggedInLiveData in the companion is seeded from that flag when an instance is created.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import app.account.callback.LoginCallback
import app.account.callback.LoginResult
import app.context.AppContextHolder
import app.base.common.lib.data.rx.LifecycleScheduler
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.log.Logger
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.bus.RxBus
import app.wechat.auth.model.OAuthToken
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import common.state.MutableState
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.HashMap

class WXManager(context: Context, owner: LifecycleOwner) : LifecycleObserver {

    /**
     * The scheduler reads owner lazily, so owner must be assigned in init before the first storage
     * call. That holds because client is first touched inside requestAuth or uploadUserInfo.
     */
    private val client: LifecycleScheduler by lazy { LifecycleScheduler(this.owner) }
    private val gson: Gson by lazy {
        AppContextHolder.getInstance().getGson()
    }
    private val mmkv = MMKV.defaultMMKV()
    /**
     * Held weakly so the manager does not keep the context reachable. When the context has been
     * collected, the failure toast in login2 is skipped.
     */
    private val contextRef: WeakReference<Context>
    private lateinit var owner: LifecycleOwner
    /**
     * Every callback path in login2 and fetchUserInfo reports to whatever listener is set at that
     * moment. requestAuth overwrites it, and onDestroy clears it.
     */
    var  listener: ResultListener? = null

    init {
        contextRef = WeakReference(context) // 初始化 WeakReference
        this.owner = owner // 初始化 owner
        // Only construction writes loggedInLiveData from the persisted flag. Later calls to
        // setLoggedIn change the MMKV value but not this state.
        loggedInLiveData.setValue(isLoggedIn())
        // 注册宿主生命周期观察者
        owner.lifecycle.addObserver(this)
    }

    /**
     * 检查用户是否已登录
     */
    fun isLoggedIn(): Boolean {
        // Returns false when the key has never been written.
        return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 73), false)
    }

    /**
     * 设置用户登录状态
     * @param isLogged 是否已登录
     */
    fun setLoggedIn(isLogged: Boolean) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 143), isLogged)
    }

    /**
     * 请求授权登录
     * @param licensemanager 登录回调监听器
     * @param fromLogin 为 true 时，加载结束后调用 login2 发起登录
     */
    fun requestAuth(licensemanager: ResultListener?, fromLogin: Boolean = true) {
      // The listener must be stored before any SDK call, because login2 and fetchUserInfo read the
      // field rather than this parameter.
      this.listener=licensemanager
        // 从存储中加载授权信息
        DownloadRecordStore.getStore().load( ByteStringDecryptor.decryptString( byteArrayOf(), 37)).subscribeOn(client.scheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ authInfoJson ->
                if (authInfoJson.length > 0) {
                    try {
                        // 使用 Gson 解析认证信息
                        val authInfo = gson.fromJson(authInfoJson, OAuthToken::class.java)

                        // When fromLogin is true, a parsed token is ignored and a fresh SDK login
                        // always starts. Only the fromLogin=false path hands the stored token back
                        // with code 200.
                        if (fromLogin) {
                            login2()
                        }else{
                            licensemanager?.onResult(200, authInfo)
                        }
                    } catch (e: Exception) {
                        // A parse failure is handled like a missing token: login2 runs, or code
                        // -105 is reported when fromLogin is false.
                        createLogger().error(StringDecoder.decode(byteArrayOf(), 122)  + e.message)
                        if (fromLogin) {
                            login2()
                        } else {
                            licensemanager?.onResult(-105, null)
                        }
                    }
                } else {
                    createLogger().debug( ByteStringDecryptor.decryptString( byteArrayOf(), 51))
                    if (fromLogin) {
                        login2()
                    } else {
                        licensemanager?.onResult(-105, null) // 无授权信息的错误码
                    }
                }
            }, { throwable ->
                createLogger().error( StringDecoder.decode( byteArrayOf(), 130) + throwable.message)
                // A storage error also falls back to login2, so callers with fromLogin=true never
                // receive -105.
                if (fromLogin) {
                    login2()
                } else {
                    licensemanager?.onResult(-105, null) // 错误码-105表示加载认证信息时发生错误
                }
            })
    }

    /**
     * 保存用户信息
     * @param userInfo 用户信息
     */
    fun uploadUserInfo(userInfo: OAuthToken) {
        // The logged-in flag is set before the token check, so it becomes true even when nothing
        // is saved.
        setLoggedIn(true) // 设置登录状态为true
        // The token is persisted only when both tokens are non-null. Otherwise the method only
        // sets the flag.
        if (userInfo.accessToken != null && userInfo.refreshToken != null) {
            // A zero createdTime marks a token that has never been saved, so the first save stamps
            // it and later saves keep it. updateTime is refreshed on every save.
            if (userInfo.createdTime == 0L) {
                userInfo.createdTime = System.currentTimeMillis()
            }
            userInfo.updateTime = System.currentTimeMillis()
            try {
                // 使用 Gson 将用户信息对象转换为 JSON 字符串
                val data = gson.toJson(userInfo)
                // 将 JSON 数据保存到存储中
                val saveStore = DownloadRecordStore.getStore().save( StringDecoder.decode( byteArrayOf(), 247), data).subscribeOn(client.scheduler())

                // The save runs on the lifecycle scheduler. Only success is logged here.
                saveStore.subscribeBy(onSuccess = {
                    createLogger().debug(StringDecoder.decode(byteArrayOf(), 15) )
                })
            } catch (e: Exception) {
                createLogger().error(StringDecoder.decode(byteArrayOf(), 240)  + e.message)
            }
        }
    }

    /**
     * 调用 SocialSDK 的登录方法
     */
    fun login2() {
        SocialManager.getInstance().login(1, object : LoginCallback {
            override fun onResult(result: LoginResult?) {
                createLogger().debug(StringDecoder.decode( byteArrayOf(), 38)  + result + "]")
                // Only code 1 counts as success. A null result also falls into the failure branch,
                // where it reports -104 but shows no toast.
                if (result != null && result.code() == 1) {
                    // 登录成功，调用 fetchUserInfo 获取用户信息
                    fetchUserInfo()
                } else {
                    createLogger().debug(ByteStringDecryptor.decryptString( byteArrayOf(), 87)  + result?.message() + "]")
                    result?.let {
                        // 登录失败，显示错误信息
                        contextRef.get()?.let { context ->

                            val message = it.message()
                            // The SDK's own message is shown as it is, and it may be null.
                            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                    // 通知外部监听器登录失败，错误码-104表示登录失败
                    listener?.onResult(-104, null)
                }
            }
        })
    }

    /**
     * 获取用户信息
     * 登录成功后，调用 SocialManager.getInstance().updateUserInfo 方法获取用户信息
     */
    fun fetchUserInfo() {
        // A new token is built on each call, so no fields carry over from a previously stored
        // token.
        val authInfo = OAuthToken()
        SocialManager.getInstance().updateUserInfo(1, object : LoginCallback {
            override fun onResult(result: LoginResult?) {
                if (result != null) {
                    val map = HashMap<String, String?>()
                    // 将用户信息从 result 转换为 map
                    result.copyTo(map)
                    // 记录用户信息
                    createLogger().info(ByteStringDecryptor.decryptString( byteArrayOf(), 108)  + map + "]")
                    // 将用户信息填入 authInfo 对象中
                    authInfo.accessToken = map[ByteStringDecryptor.decryptString( byteArrayOf(), 202)]
                    authInfo.openId = map[ByteStringDecryptor.decryptString( byteArrayOf(), 71)]
                    authInfo.unionId = map[ByteStringDecryptor.decryptString( byteArrayOf(), 96)]
                    authInfo.headImgUrl = map[ByteStringDecryptor.decryptString( byteArrayOf(), 204)]
                    authInfo.nickname = map[ByteStringDecryptor.decryptString( byteArrayOf(), 148)]
                    // A missing sex value gives null, because toInt is never called on a null. A
                    // non-numeric value falls back to 1: "2" becomes 2, "x" becomes 1, and an
                    // absent key becomes null.
                    authInfo.sex = try {
                        map[ByteStringDecryptor.decryptString( byteArrayOf(), 156)]?.toInt()
                    } catch (e:Exception){
                        1
                    }
                    authInfo.country = map[StringDecoder.decode( byteArrayOf(), 90)]
                    authInfo.province = map[ByteStringDecryptor.decryptString( byteArrayOf(), 223)]
                    authInfo.city = map[ByteStringDecryptor.decryptString( byteArrayOf(), 81)]
                    // The listener receives code 200 before the save starts, so a failed save does
                    // not change the reported result.
                    setLoggedIn(true)
                    // 通知外部监听器登录成功，返回用户信息
                    listener?.onResult(200, authInfo)
                    // 保存用户信息
                    uploadUserInfo(authInfo)
                } else {
                    // On a null profile the error is only logged. The listener gets no callback,
                    // so callers waiting on onResult hear nothing.
                    createLogger().error( StringDecoder.decode( byteArrayOf(), 114) )
                }
            }
        })
    }

    /**
     * 回调接口，用于通知外部监听器登录结果
     * onResult 方法用于通知外部监听器登录结果
     * code: 登录结果码，200 表示成功，-104 表示登录失败，-105 表示加载认证信息时发生错误
     * authInfo: 用户信息对象
     */
    interface ResultListener {
        /**
         * Codes: 200 means success with a token, -104 means the SDK login failed, and -105 means
         * the stored token could not be returned. In both failure cases authInfo is null.
         */
        fun onResult(code: Int, authInfo: OAuthToken?)
    }

    /**
     * The method runs because init registered this instance as an observer on the owner's
     * lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        createLogger().debug( StringDecoder.decode( byteArrayOf(), 93) )
        RxBus.getDefault().unregister(this)
        // Clearing the listener stops SDK callbacks that arrive after destruction from reaching
        // the destroyed host.
        listener = null
    }

    companion object {
        /**
         * The companion holds this state, so every WXManager instance shares it. The latest
         * construction sets its value.
         */
        val loggedInLiveData = MutableState<Boolean>()

        init {
            // 类加载时执行的解码调用，结果未使用
            StringDecoder.decode(byteArrayOf(), 190)
            ByteStringDecryptor.decryptString( byteArrayOf(), 228)
        }

        /**
         * A new tagged logger is requested on each call rather than cached.
         */
        private fun createLogger(): Logger.AdLoader {
            return Logger.forTag(  ByteStringDecryptor.decryptString( byteArrayOf(), 11) )
        }
    }
}
