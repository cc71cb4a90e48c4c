/*
 * Shows a dialog only when AnimationLauncherState is ready, and otherwise drops the request. When
 * not ready, it logs, plays a localized unavailable message through AnimationLauncher and returns
 * without calling the callback. When ready, the show is wrapped in a task and handed to an
 * AdLoader built from the LifecycleOwner; the task calls showForResult and forwards each emitted
 * Int to the callback.
 */
package app.ad.dialog3

import android.app.Application
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.LifecycleOwner
import app.ad.R
import app.animation.fly.AnimationLauncher
import app.ad.launch.state.AnimationLauncherState
import app.base.lib.common.core.util.AdLoader
import app.common.context.AppContextHolder
import app.log.Logger
import app.base.lib.common.dialog.BaseDialogFragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class DialogHost(
    adCallback: LifecycleOwner
) {
    val appContext: Application = AppContextHolder.application()
    var host = adCallback
    var helper =
        AdLoader(adCallback)

    /**
     * Holds every argument, so the dialog is shown when the helper runs the task rather than when
     * it is scheduled.
     */
    private class ShowDialogTask(
        private val dialog: BaseDialogFragment,
        private val manager: FragmentManager,
        private val tag: String,
        private val callback: (Int) -> Unit
    ) : Runnable {
        override fun run() {
            dialog.showForResult(manager, tag).subscribeBy {
                callback(it)
            }
        }
    }

    fun showWithCallback(
        dialog: BaseDialogFragment,
        manager: FragmentManager,
        tag: String,
        callback: (Int) -> Unit
    ) {
        if (!AnimationLauncherState.isReady()) {
            logger.log(ByteStringDecryptor.decode(byteArrayOf(), 117))
            AnimationLauncher.play(
                appContext.getString(R.string.dialog_unavailable)
            )
            return
        }
        helper.schedule(ShowDialogTask(dialog, manager, tag, callback))
    }

    companion object {
        /**
         * The getter builds a new tagged printer on each access instead of keeping one.
         */
        private val logger: Logger.Printer
            get() = Logger.tag(StringDecoder.decode(byteArrayOf(), 243))
    }
}
