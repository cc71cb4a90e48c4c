package ru.valvonex.splash

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.kits.deeplink.DeepLinkAd
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import app.settings3.SettingsStore
import app.bootstrap.LogDispatcher
import lib.framework.android.app.base.helper.StepRunner
import lib.framework.android.app.base.helper.prefs.KeyValueStore
import lib.framework.android.app.base.ui.BaseBindingFragment
import lib.framework.android.app.base.ui.nav.RouterContext
import lib.framework.android.stats.events.AdEvents
import ad.fragment.AdFragment
import ad.dialog.AdLauncher
import app.system.WindowHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

@Route(
    path = "/open/fragment/splash"
)
/**
 * Splash screen reached through the route above; it reads its arguments from the launching intent,
 * then gives StepRunner two steps: an ad chosen by position, then navigation to a route that
 * SettingsStore resolves from path and title.
 */
class SplashFragment : BaseBindingFragment() {

    /**
     * Picks the ad flow in the first step by comparison with DeepLinkAd positions; an unmatched or
     * empty value skips the ad.
     */
    @JvmField
    var position: String = ""
    /**
     * path and title are handed to SettingsStore.findSetting to look up the navigation target.
     */
    @JvmField
    var path: String = ""
    @JvmField
    var title: String = ""

    override fun onCreate() {
        ARouter.getInstance()
            .inject(this)

        // Intent extras overwrite whatever ARouter injected; a missing extra becomes an empty
        // string, so later checks never see null.
        position = intent.getStringExtra(ByteStringDecryptor.decode(byteArrayOf(), 106)) ?: ""
        path = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 105)) ?: ""
        title = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 57)) ?: ""

        // Hides the system bars before any ad is shown.
        WindowHelper.hideSystemUi(window)

        val scope = scope()
        val runner = StepRunner.create()

        // Shows the ad for the requested position and continues once it has finished
        runner.addStep(object : StepRunner.Step {
            // The step stays suspended until a branch resumes the wrapped continuation, and each
            // branch resumes with true.
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val step = StepRunner.WrappedContinuation(continuation)
                when (position) {
                    DeepLinkAd.SPLASH.position -> {
                        // The splash ad lets the runner continue when its request stream emits.
                        AdFragment.newInstance()
                            .requestAd(supportFragmentManager)
                            .subscribeBy(onNext = {
                                step.resume(true)
                            })
                    }

                    DeepLinkAd.AWAKEN.position -> {
                        // Shown and clicked statuses only log events; the step waits for an error
                        // or close status before continuing, and other statuses are ignored.
                        AdLauncher.launchWithDefaults(
                            requireContext(),
                            StringDecoder.decode(byteArrayOf(), 128)
                        ) { status ->
                            when (status) {
                                AdStatus.SHOW_SUCCESS -> LogDispatcher.dispatch(AdEvents.adShown())
                                AdStatus.CLICK -> LogDispatcher.dispatch(AdEvents.adClicked())
                                AdStatus.ERROR, AdStatus.CLOSE -> step.resume(true)
                                else -> {}
                            }
                        }
                    }

                    else -> {
                        // Any other position, including an empty one, continues at once.
                        step.resume(true)
                    }
                }
            }
        })

        // Resolves the target route and navigates to it
        runner.addStep(object : StepRunner.Step {
            // Returns false without waiting for the lookup callback, so navigation is driven by
            // the callback, not by this return value.
            override suspend fun execute(): Boolean {
                SettingsStore.getInstance()
                    .findSetting(path, title) {
                        // An empty result means no route was found, so nothing is stored, no
                        // navigation happens and the fragment is not finished here.
                        if (it.isNotEmpty()) {
                            KeyValueStore.getInstance()
                                .putSetting(
                                    ByteStringDecryptor.decode(byteArrayOf(), 5),
                                    true
                                )
                            val navigator = RouterContext(this@SplashFragment)
                            navigator.getRouter()
                                .build(it)
                                .also {
                                    // finish runs after the route is built and before navigation
                                    // starts.
                                    finish()
                                }
                                .navigation(navigator.baseContext)
                        }
                    }
                return false
            }
        })

        // runAll starts in the fragment's scope only after both steps are added.
        scope.launch {
            runner.runAll()
        }
    }

    companion object
}
