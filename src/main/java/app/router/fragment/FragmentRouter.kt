/*
 * Produces the Fragment for a tab as an RxJava Observable. loadFragment first runs a chain of
 * checks, and each one that trips ends in an error Observable. It then picks a builder from the
 * remote config entry returned by currentRoute. The sdk-type-one flag sends the entry to
 * FragmentLoader, which fetches the news SDK through ARouter and builds its channel fragment.
 * Other entries go to buildFragment, which asks FragmentCache for a fragment keyed by the entry
 * and the preload, animated and tracked flags.
 */
package app.router.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.bootstrap.DebugFileManager
import app.bootstrap.LaunchGuard
import ad.config.ConfigManager
import ad.config.model.AdConfig
import ad.config.model.AdConfig as AdEventChannel
import ad.config.model.TabConfig
import ad.config.model.DeviceInfoWrapper
import app.text.TextTable
import app.common.context.AppContextHolder.AppContext
import app.log.Logger
import com.tz.gg.thrid.ttnews.ToutiaoNews
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Fragment 路由生成规则
 */
class FragmentRouter(
    val routeSpec: TabConfig.SdkEntry?,
    val navigator: FragmentActivity,
    val preload: Boolean,
    val stackMode: Boolean,
    val animated: Boolean = false,
    val tracked: Boolean = false
) : FragmentProvider {
    fun loadFragment(): Observable<Fragment> {
        // The spec is rejected when its type is non-empty and differs from the decoded value; a
        // null spec or an empty type passes on to the guard checks.
        if (routeSpec != null && !routeSpec.type.isNullOrEmpty() && routeSpec.type != StringDecoder.decode(byteArrayOf(), 79)) {
            Logger.log("${ByteStringDecryptor.decode(byteArrayOf(), 138)}${routeSpec.type}]")
            return Observable.error<Fragment>(IllegalStateException(TextTable.errorMessage()))
        } else if (LaunchGuard.canShowAd(AppContext.get())) {
            // Each guard records code 13 through a different LaunchGuard call before failing, so
            // only the first check that returns true is recorded.
            LaunchGuard.recordShown(13)
            Logger.log(StringDecoder.decode(byteArrayOf(), 132) + TextTable.dailyLimitReached())
            return Observable.error<Fragment>(IllegalStateException(TextTable.errorMessage()))
        } else if (LaunchGuard.shouldShowSplash()) {
            LaunchGuard.recordClick(13)
            Logger.log(StringDecoder.decode(byteArrayOf(), 14) + TextTable.referralNotMet())
            return Observable.error<Fragment>(IllegalStateException(TextTable.errorMessage()))
        } else if (LaunchGuard.isLocaleMatch()) {
            LaunchGuard.recordError(13)
            Logger.log(ByteStringDecryptor.decode(byteArrayOf(), 146) + TextTable.selectionFailed())
            return Observable.error<Fragment>(IllegalStateException(TextTable.errorMessage()))
        }
        val route = currentRoute()
        // Proceeds only when the remote entry has a non-empty sdk type; a null route gives a null
        // type and falls through to the spec fallback below.
        if (!route?.getSdkType().isNullOrEmpty()) {
            return route?.let {
                when {
                    it.isSdkTypeOne -> FragmentLoader(
                        navigator,
                        DeviceInfoWrapper(it),
                        preload
                    ).createFragment()

                    it.isSdkTypeTwo -> buildFragment(it, preload)
                    else -> buildFragment(it, preload)
                }
            } ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 113))
        }

        // This fallback applies when the spec has its own sdk type or matches the decoded type. It
        // builds a fresh channel whose sdk type is set to a fixed decoded value, and the spec's
        // own sdk type is not passed on.
        if (routeSpec != null && (!routeSpec.sdkType.isNullOrEmpty() || routeSpec.type == ByteStringDecryptor.decode(byteArrayOf(), 229))) {
            Logger.debug(StringDecoder.decode(byteArrayOf(), 143))
            return buildFragment(AdEventChannel().apply { setSdkType(ByteStringDecryptor.decode(byteArrayOf(), 145)) }, preload)
        } else
            return Observable.error<Fragment>(IllegalStateException("${StringDecoder.decode(byteArrayOf(), 127)}${route?.getSdkType()}]"))
    }

    /**
     * 构建 [Fragment] 实例
     */
    fun buildFragment(route: AdEventChannel, preload: Boolean): Observable<Fragment> {
        val fragment = try {
            // The first argument selects the cache slot: 0 when stackMode is true, 1 otherwise. A
            // null cache, a null result or any thrown exception all leave fragment null.
            FragmentCache.instance.getFragmentCache()?.apply(
                when (stackMode) {
                    true -> 0
                    else -> 1
                },
                FragmentCache.FragmentKey(route, preload, animated).apply { setSplashVisible(tracked) }
            )
        } catch (e: Exception) {
            null
        }

        return if (fragment != null) {
            Observable.just(fragment)
        } else {
            // The message ends with stackMode, so it shows which cache slot failed.
            Observable.error(IllegalStateException("${StringDecoder.decode(byteArrayOf(), 172)}$stackMode"))
        }
    }


    /**
     * 获取频道配置信息
     */
    fun currentRoute(): AdEventChannel? {
        // Reads remote config on every call; a null config gives a null route.
        val config = ConfigManager.getRemoteConfig()
        return config?.msgCfg
    }

    /**
     * 头条新闻 [Fragment] 加载
     */
    class FragmentLoader(
        val context: FragmentActivity,
        val params: DeviceInfoWrapper,
        val transform: Boolean
    ) : FragmentProvider {

        fun createFragment(): Observable<Fragment> {
            Logger.tag(ByteStringDecryptor.decode(byteArrayOf(), 146)).info("${ByteStringDecryptor.decode(byteArrayOf(), 185)}${params}")
            // The navigation result is cast safely, so a null or non-ToutiaoNews target becomes an
            // error Observable instead of a crash.
            val sdkNews: ToutiaoNews = ARouter.getInstance().build(ByteStringDecryptor.decode(byteArrayOf(), 232)).navigation() as? ToutiaoNews
                ?: return Observable.error<Fragment>(IllegalStateException(StringDecoder.decode(byteArrayOf(), 136)))
            // openArticle is called before getNewsChannel, with the code and app keys from params
            // and the debug flag.
            sdkNews.openArticle(
                AppContext.get(),
                params.code,
                params.appKey,
                params.appId,
                DebugFileManager.isDebugEnabled()
            )

            return sdkNews.getNewsChannel(
                params.listMsg,
                params.slotS1,
                params.slotT1,
                params.videoBack,
                params.videoBase,
                params.relatedMsg
            ).apply { setNavigator(context) }
                .build()
                .let { single ->
                    if (transform) {
                        // With transform true, each emitted fragment goes through getNewsFragment;
                        // otherwise the channel's fragment is emitted as built.
                        single.map { fragment -> sdkNews.getNewsFragment(fragment) }
                    } else {
                        single
                    }
                }
        }
    }
}
