/*
 * Runs a chain of dialog prompts and runtime permission requests for a FragmentActivity, and
 * reports each outcome through an AdCallback<Boolean>. requestIfNeeded starts a loop in which
 * showSettingsPrompt and promptSettings alternate, and retryCount caps how many times the confirm
 * dialog can be declined. That count is shared by every caller of this singleton.
 * showWallpaperFragment shows a wallpaper fragment only after SDK, policy, setting and wait-hour
 * checks pass. requestPermissions may first request one permission on its own, then requests the
 * rest together and records the outcome in SharedPrefs.
 */
package app.sdk.init

import androidx.fragment.app.FragmentActivity
import app.bootstrap.LogDispatcher
import ad.config.ConfigManager
import ad.config.model.PreferencesUtils as LowercaseListSetting
import app.bootstrap.SdkManager
import app.bootstrap.core.runtime.holder.SdkHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import app.common.core.base.storage.prefs.SharedPrefs
import app.permission.core.PermissionRequester
import app.menu.model.AdCallback
import app.settings2.AppSettings
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.OptionsDialogFragment
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

object WallpaperPermissions {
    /**
     * Counts declined confirm dialogs. Only requestIfNeeded resets it, so a flow reached any other
     * way continues from whatever count is left.
     */
    private var retryCount = 0;

    init {
        StringDecoder.decode(byteArrayOf(), 149)
    }

    // A new logger is created on every access
    val logger
        get() = Logger.create(ByteStringDecryptor.decode(byteArrayOf(), 180))

    /**
     * True when the SDK channel starts with the decoded prefix, and requestIfNeeded shows its
     * dialogs only in that case.
     */
    fun isPermissionGranted(): Boolean {
        return SdkManager.getChannel().startsWith(StringDecoder.decode(byteArrayOf(), 233))
    }

    private fun requestWithRetryLimit(
        activity: FragmentActivity,
        callback: AdCallback<Boolean>
    ) {
        // After two declines the loop ends with false; below that it restarts at the options
        // dialog. A first decline moves the count from 0 to 1 and reopens the dialog, and a second
        // decline reaches 2 and stops.
        if (retryCount >= 2) {
            callback.accept(false)
        } else {
            showSettingsPrompt(activity, callback)
        }
    }

    fun requestIfNeeded(
        activity: FragmentActivity,
        callback: AdCallback<Boolean>
    ) {
        // Reset before any check so that each new request gets the full two attempts.
        retryCount = 0
        if (!isPermissionGranted()) {
            callback.accept(true)
            return
        }
        // Values above 1000 skip the dialogs and report true: 1001 logs and accepts, while 1000
        // still prompts.
        if (AppSettings.instance.counterD > 1000) {
            logger.log(ByteStringDecryptor.decode(byteArrayOf(), 94))
            callback.accept(true)
            return
        }
        showSettingsPrompt(activity, callback)
    }

    private fun promptSettings(
        activity: FragmentActivity,
        callback: AdCallback<Boolean>
    ) {
        val dialog = ConfirmDialogFragment.newInstance()
        dialog.showForResult(activity.getSupportFragmentManager(), ByteStringDecryptor.decode(byteArrayOf(), 178))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                // Any result other than -1 counts as another attempt
                if (it == null || it != -1) {
                    // Incrementing before requestWithRetryLimit lets the limit check there see
                    // this decline.
                    retryCount++
                    requestWithRetryLimit(activity, callback)
                } else {
                    callback.accept(true)
                }
            })
    }

    fun showWallpaperFragment(
        activity: FragmentActivity,
        callback: AdCallback<Boolean>
    ) {
        // Without a current SDK holder nothing is shown, and control drops to the final
        // accept(true).
        if (SdkHolder.current() != null) {
            val initState = ConfigManager.getConfig()?.getPolicy()?.getInitState()
            logger.log(ByteStringDecryptor.decode(byteArrayOf(), 119) + initState)
            val stateMatches: Boolean
            // A missing or empty init state counts as a match, so only a non-empty state that
            // differs blocks the fragment.
            if (initState.isNullOrEmpty()) {
                logger.log(ByteStringDecryptor.decode(byteArrayOf(), 90))
                stateMatches = true
            } else {
                stateMatches = initState == StringDecoder.decode(byteArrayOf(), 79)
            }
            if (stateMatches) {
                val wallpaperEnable = LowercaseListSetting().isActive()
                logger.log(StringDecoder.decode(byteArrayOf(), 142) + wallpaperEnable)
                if (wallpaperEnable) {
                    val wallpaperCallWaitHour = AppSettings.instance.getWallpaperCallWaitHour()
                    logger.log(ByteStringDecryptor.decode(byteArrayOf(), 168) + wallpaperCallWaitHour)
                    // Zero or negative wait hours allow the fragment; any positive value only
                    // logs.
                    if (wallpaperCallWaitHour <= 0) {
                        val fragment = WallPaperFragment()
                        fragment.show(activity.getSupportFragmentManager(), StringDecoder.decode(byteArrayOf(), 9))
                            .subscribeBy(onNext = {
                                callback.accept(true)
                            })
                        // Returning here keeps the trailing accept(true) from running. Instead,
                        // the callback receives true on each emission of the fragment's show
                        // stream.
                        return
                    } else {
                        logger.log(ByteStringDecryptor.decode(byteArrayOf(), 210))
                    }
                } else {
                    logger.log(ByteStringDecryptor.decode(byteArrayOf(), 1))
                }
            } else {
                logger.log(StringDecoder.decode(byteArrayOf(), 183))
            }
        }
        // Every path that does not show the fragment ends here, so this method only ever reports
        // true.
        callback.accept(true)
    }

    fun showSettingsPrompt(
        activity: FragmentActivity,
        callback: AdCallback<Boolean>
    ) {
        val dialog = OptionsDialogFragment.newInstance()
        dialog.showForResult(
            activity.getSupportFragmentManager(),
            ByteStringDecryptor.decode(byteArrayOf(), 115)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it == null || it != -1) {
                    // Any result other than -1, including null, moves on to the confirm dialog; -1
                    // accepts true and ends the loop.
                    promptSettings(activity, callback)
                } else {
                    callback.accept(true)
                }
            })
    }

    /**
     * callback reports whether the separate single-permission request ran (true) or not (false),
     * and resultCallback receives the outcome of the batch.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        callback: AdCallback<Boolean>,
        resultCallback: AdCallback<Boolean>
    ) {
        logger.log(StringDecoder.decode(byteArrayOf(), 68))
        if (permissions.isEmpty()) {
            resultCallback.accept(true)
            return
        }
        // Both the SDK permission flag and the stored boolean must be set to skip all requests.
        if (SdkManager.checkPermissionFlag() && SharedPrefs.getBoolean(StringDecoder.decode(byteArrayOf(), 252), false)) {
            resultCallback.accept(true)
            return
        }
        val requester = PermissionRequester(activity)
        var needNavigate = false
        val toRequest = ArrayList<String>()
        // One permission is handled separately; the rest are requested together
        for (permission in permissions) {
            // Every occurrence of the decoded permission is left out of the batch, so duplicates
            // still cause only one separate request.
            val keep = permission != StringDecoder.decode(byteArrayOf(), 21)
            if (!keep) {
                needNavigate = true
            }
            if (keep) {
                toRequest.add(permission)
            }
        }
        val filteredArray = toRequest.toTypedArray<String>()
        LogDispatcher.broadcast(
            ByteStringDecryptor.decode(byteArrayOf(), 106),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 124) to
                    ByteStringDecryptor.decode(byteArrayOf(), 153)
            )
        )
        // Completion and error both go on to the batch, so a failed separate request never blocks
        // the rest. The empty consumers passed to subscribe give the terminal events a handler.
        if (needNavigate) {
            requester.request(StringDecoder.decode(byteArrayOf(), 58))
                .doOnComplete {
                    callback.accept(true)
                    requestPermissions(requester, filteredArray, resultCallback)
                }
                .doOnError {
                    callback.accept(true)
                    requestPermissions(requester, filteredArray, resultCallback)
                }
                .subscribe({}, {})
            return
        }
        // Reports false because no separate request happened, then goes straight to the batch.
        callback.accept(false)
        requestPermissions(requester, filteredArray, resultCallback)
    }

    /**
     * Requests the filtered batch and stores a boolean under a decoded preference key for the
     * outcome.
     */
    private fun requestPermissions(
        requester: PermissionRequester,
        permissions: Array<String>,
        callback: AdCallback<Boolean>
    ) {
        // An empty batch counts as success without calling the requester, for example when the
        // only permission passed in was the one handled separately.
        if (permissions.isEmpty()) {
            LogDispatcher.broadcast(
                ByteStringDecryptor.decode(byteArrayOf(), 189),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 223) to
                        StringDecoder.decode(byteArrayOf(), 94)
                )
            )
            SharedPrefs.putBoolean(StringDecoder.decode(byteArrayOf(), 50), true)
            callback.accept(true)
            return
        }
        // An error stores false and reports false. Each emission stores true and forwards the
        // emitted value, which may itself be false.
        requester.request(*permissions).subscribeBy(
            onError = {
                LogDispatcher.broadcast(
                    ByteStringDecryptor.decode(byteArrayOf(), 126),
                    mapOf(
                        ByteStringDecryptor.decode(byteArrayOf(), 66) to
                            StringDecoder.decode(byteArrayOf(), 33)
                    )
                )
                SharedPrefs.putBoolean(ByteStringDecryptor.decode(byteArrayOf(), 20), false)
                callback.accept(false)
            },
            onNext = {
                LogDispatcher.broadcast(
                    ByteStringDecryptor.decode(byteArrayOf(), 214),
                    mapOf(
                        ByteStringDecryptor.decode(byteArrayOf(), 229) to
                            StringDecoder.decode(byteArrayOf(), 118)
                    )
                )
                SharedPrefs.putBoolean(StringDecoder.decode(byteArrayOf(), 59), true)
                callback.accept(it)
            }
        )
    }
}
