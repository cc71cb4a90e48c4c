/*
 * Builds a one-shot Observable that yields the video Fragment for a tab's SDK entry, or fails with
 * an error. The entry and the LaunchGuard checks run eagerly when resolve() is called, not when
 * the stream is subscribed. The video component is then looked up through ARouter, opened with the
 * entry's credentials on the activity's scheduler, and unwrapped by FragmentExtractor.
 */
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
import io.reactivex.rxjava3.core.Observable

// Implements the FragmentProvider interface.
class FragmentResolver(
    private val router: FragmentTabActivity,
    private val sdkEntry: TabConfig.SdkEntry?
) : FragmentProvider {

    fun resolve(): Observable<Fragment> {
        // The null check has to come before the type check, which reads sdkEntry.type.
        if (sdkEntry == null) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 222)
            )
            return Observable.error(NullPointerException(TextTable.errorText()))
        }

        val type = ByteStringDecryptor.decode(byteArrayOf(), 171)
        if (sdkEntry.type != type) {
            Logger.log(
                ByteStringDecryptor.decode(byteArrayOf(), 175) + sdkEntry.type + "]"
            )
            return Observable.error(IllegalStateException(TextTable.errorText()))
        }

        // Each LaunchGuard check that trips records with code 4, logs, and returns an error, so
        // the subscriber gets onError and no video is opened.
        if (LaunchGuard.canShowAd(AppContextHolder.context())) {
            LaunchGuard.recordShown(4)
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 164) + TextTable.stateText()
            )
            return Observable.error(IllegalStateException(TextTable.errorText()))
        }

        if (LaunchGuard.shouldShowSplash()) {
            LaunchGuard.recordClick(4)
            Logger.log(
                ByteStringDecryptor.decode(byteArrayOf(), 28)
                + TextTable.hintText()
            )
            return Observable.error(IllegalStateException(TextTable.errorText()))
        }

        if (LaunchGuard.isLocaleMatch()) {
            LaunchGuard.recordError(4)
            Logger.log(
                ByteStringDecryptor.decode(byteArrayOf(), 142)
                + TextTable.labelText()
            )
            return Observable.error(IllegalStateException(TextTable.errorText()))
        }

        // The safe cast means a route that is missing or of the wrong type gives null, which is
        // turned into an error below rather than a ClassCastException.
        val video = ARouter.getInstance().build(
            ByteStringDecryptor.decode(byteArrayOf(), 218)
        )
            .navigation() as? KuaiShouVideo

        if (video == null) {
            return Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 49)))
        }

        // openVideo runs on router.scheduler(), and any failure is rethrown as a RuntimeException
        // that keeps the cause, so it reaches onError.
        return Observable.just(sdkEntry)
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
