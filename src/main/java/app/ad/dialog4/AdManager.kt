/*
 * A singleton front for ads. showAd hands a container to the ad dispatcher and reports raw
 * statuses through AdResultConsumer. showInterstitial and loadAd launch an ad by name, and
 * AdStatusListener turns its results into AdCallback calls. AdStatusListener also writes adType
 * and reads enabled, so those two fields are shared state that each ad result updates or checks.
 */
package app.ad.dialog4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import app.ad.AdLayouts
import app.ad.toast.ToastAdView
import app.ads.wrapper.AdManager as AdDispatcher
import app.ads.wrapper.ServiceLocator
import app.ads.wrapper.events.AdEventListener
import app.bootstrap.LogDispatcher
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.common.context.AppContextHolder
import app.log.Logger

import ads.container.host.HostFactory
import ad.dialog.AdLauncher

import androidx.lifecycle.LifecycleOwner
import adkit.render.style.DefaultAdStyle
import androidx.fragment.app.FragmentManager

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告管理单例：负责加载、展示广告并分发广告回调，广告展示成功时可弹出 Toast。
 */
object AdManager {
    /**
     * 最近一次广告结果中的 retryCount
     */
    var adType: Int = 0
    /**
     * 广告展示成功时是否弹出 Toast
     */
    var enabled:Boolean = false

    /**
     * 创建日志记录器
     */
    fun createAdLoader() = Logger.create(ByteStringDecryptor.decryptString(byteArrayOf(), 237))

    /**
     * The result is exactly SdkManager.checkPermissionFlag(), and a message is logged only when it
     * is true; the slot lookup for s does not change the returned value.
     */
    fun isAdAvailable(s: String): Boolean {
        val flag = SdkManager.checkPermissionFlag()
        if (flag) {
            LogDispatcher.logMessage(ByteStringDecryptor.decryptString(byteArrayOf(), 225))
        }
        val adKey = ServiceLocator.instance.getConfig().getSlotList()?.findSlot(s, 0)
        adKey?.type
        return flag
    }

    fun showToast() {
        // Built on the application context, so it can be shown without an activity; the custom
        // layout from AdLayouts.toastView replaces the default toast view.
        val toast = Toast(AppContextHolder.context)
        // 创建自定义布局
        val view = LayoutInflater.from(AppContextHolder.context).inflate(AdLayouts.toastView, null)
        toast.setView(view)
        toast.duration = Toast.LENGTH_LONG
        // 设置Toast显示的位置，使Toast显示在屏幕中央
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * 创建 ToastAdView
     */
    fun createViewHolder(): ToastAdView {
        return ToastAdView()
    }

    /** The manager itself, for callers that take it as an instance */
    val instance: AdManager get() = this

    /** The default ad style: a ToastAdView */
    fun defaultOption(): ToastAdView = createViewHolder()

    /**
     * showAd：在 group 中加载并展示广告
     * * @param key 广告标识
     * * @param group 广告显示的容器，由调用者提供
     * * @param params 广告请求参数
     * * @param listener 广告事件监听器，默认为 DefaultAdStyle()
     * * @param onStatus 广告状态回调
     */
    fun showAd(key : String, group: ViewGroup, params: LifecycleOwner,
               listener: AdEventListener = DefaultAdStyle(),
               onStatus: (AdStatus) -> Unit
    ){
        // The group is wrapped by HostFactory as the render host, and onStatus receives each
        // AdResult's status unchanged through AdResultConsumer.
        AdDispatcher.getInstance().requestAdWithOptions(key, HostFactory.create(group), params, listener, callback = AdResultConsumer(onStatus))
    }

    /**
     * showInterstitial：按标识启动广告，并把广告状态转发给 callback
     */
    fun showInterstitial(key: String, callback: AdCallback) {
        // When isAdAvailable is true and callback.onAdShow() returns false, no ad is launched.
        // Instead the callback gets onStop, onStart and onClose in that order, which an
        // AdCallbackAdapter reports as SHOW_SUCCESS, REWARD, then CLOSE. The order mimics a shown,
        // rewarded and closed ad. If either check fails, control falls through to the launch
        // below.
        if (isAdAvailable(key) && !callback.onAdShow()) {
            callback.onStop()
            callback.onStart()
            callback.onClose()
            return
        }
        // Results of the named launch go through AdStatusListener, which records them and maps
        // each status to a callback method.
        AdLauncher.startAdByName(
            AppContextHolder.context, key, true, AdStatusListener(callback)
        )
    }

    /**
     * 启动广告，并以 AdStatus 的形式回调广告状态
     * key: String 广告标识
     * binding: FragmentManager 广告绑定器
     * onStatus: (AdStatus) -> Unit 广告回调
    */
    fun loadAd(key : String, binding: FragmentManager, onStatus: (AdStatus) -> Unit){
        // The adapter closes the loop: AdStatusListener maps status to callback, and the adapter
        // maps it back, so onStatus sees the launcher's original statuses.
        showInterstitial(key, AdCallbackAdapter(onStatus))
    }
}
