/*
 * Shows a splash ad and a banner ad together in one fragment and closes the host activity when the
 * splash ad ends. The ad unit ids travel in the arguments bundle, while the two status callbacks
 * are set as plain fields by newInstance. Once the view exists, both ads are requested against the
 * view lifecycle. Each result status goes to its callback first; splash CLICK, ERROR or CLOSE, or
 * a tap on the close button, then finishes the activity.
 */
package app.ad.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.container.host.HostFactory
import app.ads.wrapper.AdManager
import app.core.AdLog
import app.core.base.BaseBindingFragment
import app.menu.model.AdCallback
import app.nav.entry.FlowRouteSpec
import app.sdk.init.onDebouncedClick
import app.startup.databinding.FragmentAdBinding
import app.startup.strict
import app.ui.binding.ImageItemView
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告Fragment
 * 在Activity中以Fragment形式托管广告展示功能
 */
internal class AdFragment : BaseBindingFragment<FragmentAdBinding>() {

    /**
     * Read from the arguments on every access, so requireArguments throws if the fragment was
     * created without them, and a missing key gives an empty string.
     */
    private val splashAdUnitId: String get() = requireArguments().getString(SPLASH_AD_UNIT_KEY).orEmpty()
    private val bannerAdUnitId: String get() = requireArguments().getString(BANNER_AD_UNIT_KEY).orEmpty()
    /**
     * Callbacks are not saved in the bundle, so a fragment the system recreates without
     * newInstance keeps these no-op defaults.
     */
    private var splashCallback: AdCallback<AdStatus> = NullStatusConsumer

    private var bannerCallback: AdCallback<AdStatus> = EmptyStatusConsumer

    companion object {
        private const val SPLASH_AD_UNIT_KEY = "splash_ad_unit_id"
        private const val BANNER_AD_UNIT_KEY = "banner_ad_unit_id"

        /**
         * 创建广告Fragment实例
         * @param splashAdUnitId 开屏广告单元ID
         * @param bannerAdUnitId Banner广告单元ID
         * @param splashCallback 开屏广告状态回调
         * @param bannerCallback Banner广告状态回调
         * @return 配置好的AdFragment实例
         */
        fun newInstance(
            splashAdUnitId: String, bannerAdUnitId: String,
            splashCallback: AdCallback<AdStatus>,
            bannerCallback: AdCallback<AdStatus>
        ) = AdFragment().apply {
            arguments = Bundle().apply {
                putString(SPLASH_AD_UNIT_KEY, splashAdUnitId)
                putString(BANNER_AD_UNIT_KEY, bannerAdUnitId)
            }
            // Assigned on the new instance after the bundle, directly rather than through
            // arguments.
            this.splashCallback = splashCallback
            this.bannerCallback = bannerCallback
        }
    }

    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?) =
        FragmentAdBinding.inflate(inflater, group, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Both calls use binding, which is only ready once the view has been created.
        loadAds()
        setupCloseButton()
    }

    /**
     * 加载所有广告
     */
    private fun loadAds() {

        loadSplashAd()

        loadBannerAd()


    }

    /**
     * 加载开屏广告
     * 广告被点击、出错或关闭后会调用Activity的finish方法
     */
    private fun loadSplashAd() {



        val adProvider = AdManager.getInstance()

        // The request takes the view lifecycle owner, tying the ad to this fragment's view rather
        // than to the fragment.
        adProvider.requestAdWithOptions(

            splashAdUnitId,

            HostFactory.create(binding.splashContainer),

            getViewLifecycleOwner(),

            ImageItemView()

        ) { result ->

            FlowRouteSpec.instance.log(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo.o00OOO0(byteArrayOf(), 219) + "${AdLog.getLogTag()}:$result")

            // The listener hears every status before any finish, so a CLICK reaches
            // FlowPathStatusConsumer and is logged before the activity closes.
            splashCallback.accept(result.status) // 通知外部监听器

            when (result.status) {
                // Any of these three ends the splash page; other statuses, such as SHOW_SUCCESS,
                // leave it open.
                AdStatus.CLICK, AdStatus.ERROR, AdStatus.CLOSE -> {
                    finishActivity()
                }

                else -> {
                    // 忽略其他状态
                }
            }
        }
    }


    /**
     * 关闭Activity
     */
    private fun finishActivity() {
        // activity is null when the fragment is not attached, and then nothing happens.
        activity?.finish()
    }


    /**
     * 设置关闭按钮点击事件
     * 关闭广告并处理状态回调，关闭后会销毁Activity
     */
    private fun setupCloseButton() {
        // The button reports CLOSE through the same splash callback a real ad close uses, so it
        // logs the same close event.
        binding.closeButton.onDebouncedClick {
            splashCallback.accept(AdStatus.CLOSE)
            finishActivity()
        }
    }

    /**
     * 加载Banner广告
     * 不触发finish
     */
    private fun loadBannerAd() {
        val adProvider = AdManager.getInstance()
        // Unlike the splash request, this one passes no ImageItemView.
        adProvider.requestAdWithOptions(

            bannerAdUnitId,

            HostFactory.create(binding.bannerContainer),

            getViewLifecycleOwner()

        ) { result ->
            FlowRouteSpec.instance.log(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 156) + "$result")
            // The callback is told before the background changes, and no banner status closes the
            // page.
            bannerCallback.accept(result.status) // 通知外部监听器
            when (result.status) {
                AdStatus.SHOW_SUCCESS -> {
                    // Banner广告展示成功时设置容器背景
                    binding.bannerContainer.setBackgroundResource(strict.successBackground)
                }
                else -> {
                    // 忽略其他状态
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
