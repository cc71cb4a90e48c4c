package app.router.fragment

import androidx.fragment.app.Fragment
import app.base.common.core.ui.page.FragmentTabActivity
import app.common.context.AppContextHolder
import app.log.Logger
import app.text.TextTable
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.bootstrap.LaunchGuard
import ad.config.model.TabConfig
import app.model2.AppCredentials
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import com.alibaba.android.arouter.launcher.ARouter
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.o00o0OOO_2

// Implements the FragmentProvider interface.
class FragmentResolver(
    private val router: FragmentTabActivity,
    private val sdkEntry: TabConfig.SdkEntry?
) : FragmentProvider {

    fun resolve(): o00o0OOO_2<Fragment> {
        if (sdkEntry == null) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 222)
            )
            return o00o0OOO_2.error(NullPointerException(TextTable.errorText()))
        }

        val type = ByteStringDecryptor.decode(byteArrayOf(), 171)
        if (sdkEntry.type != type) {
            Logger.log(
                ByteStringDecryptor.decode(byteArrayOf(), 175) + sdkEntry.type + "]"
            )
            return o00o0OOO_2.error(IllegalStateException(TextTable.errorText()))
        }

        if (LaunchGuard.canShowAd(AppContextHolder.context())) {
            LaunchGuard.recordShown(4)
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 164) + TextTable.stateText()
            )
            return o00o0OOO_2.error(IllegalStateException(TextTable.errorText()))
        }

        if (LaunchGuard.shouldShowSplash()) {
            LaunchGuard.recordClick(4)
            Logger.log(
                ByteStringDecryptor.decode(byteArrayOf(), 28)
                + TextTable.hintText()
            )
            return o00o0OOO_2.error(IllegalStateException(TextTable.errorText()))
        }

        if (LaunchGuard.isLocaleMatch()) {
            LaunchGuard.recordError(4)
            Logger.log(
                ByteStringDecryptor.decode(byteArrayOf(), 142)
                + TextTable.labelText()
            )
            return o00o0OOO_2.error(IllegalStateException(TextTable.errorText()))
        }

        val video = ARouter.getInstance().build(
            ByteStringDecryptor.decode(byteArrayOf(), 218)
        )
            .navigation() as? KuaiShouVideo

        if (video == null) {
            return o00o0OOO_2.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 49)))
        }

        return o00o0OOO_2.just(sdkEntry)
            .observeOn(router.scheduler())
            .map { config ->
                try {
                    val appId = config.sdkAppId
                    video.openVideo(
                        router,
                        AppCredentials(appId, config.sdkCode, config.promoteId)
                    )
                } catch (throwable: Throwable) {
                    throw RuntimeException(
                        ByteStringDecryptor.decode(byteArrayOf(), 50),
                        throwable
                    )
                }
            }
            .map { FragmentExtractor.apply(it)!! }
    }
}
