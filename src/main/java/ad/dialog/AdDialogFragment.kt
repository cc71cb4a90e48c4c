/*
 * Shows a transparent, undimmed dialog that hosts an ad in its container view and passes the ad's
 * states on to the caller's callback. Callers build it through create, which puts AdArgs in the
 * arguments bundle and keeps the callback only in memory. onViewCreated then either requests the
 * ad through AdManager or sets result -2 and dismisses at once. Ad states drive the close target
 * and dismissal, and onDismiss sends one last ERROR result unless CLOSE or ERROR already cleared
 * the callback.
 */
package ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.analytics.lifecycle.AdThemes
import app.ad.core.databinding.DialogAdBinding
import app.system.PairLogger
import app.system.WindowHelper
import app.ad.fallback.view.FallbackView
import app.menu.model.AdCallback
import app.ads.wrapper.AdManager
import ads.container.host.ViewGroupHost
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.base.common.debug.log.trace.DebugInfo
import app.base.common.ui.dialog.BaseDialogFragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.screen.mode.IFullScreen
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogAdBinding
    /**
     * Read lazily from the arguments, so it needs create (or an equivalent bundle) to have run
     * first; the cast throws if the bundle holds no AdArgs. The same instance is later changed
     * through loaded.
     */
    private val args: AdArgs by lazy { requireArguments().getSerializable(ARGS_KEY) as AdArgs }
    /**
     * Kept only in this field and not in the bundle, so a fragment re-created by the system has a
     * null callback and reports nothing.
     */
    private var callback: AdCallback<AdResult<AdRequestInfo>>? = null

    companion object Factory {
        private const val ARGS_KEY = "args"

        init {
            StringDecoder.decode(byteArrayOf(), 203)
        }

        fun create(args: AdArgs, callback: AdCallback<AdResult<AdRequestInfo>>): AdDialogFragment {
            val dialog = AdDialogFragment()
            dialog.arguments = Bundle().apply { putSerializable(ARGS_KEY, args) }
            dialog.callback = callback
            return dialog
        }
    }

    data class AdArgs(
        val adId: String,
        val dismissible: Boolean,
        val autoClose: Boolean,
        val showCloseButton: Boolean,
    ) : java.io.Serializable {
        /**
         * Declared outside the constructor, so title, subtitle and loaded are left out of the data
         * class's equals and hashCode but are still serialized.
         */
        var title: String? = null

        var subtitle: String? = null

        /**
         * Set to true on SHOW_SUCCESS; onDismiss uses it to choose the message of its final
         * result.
         */
        var loaded: Boolean = false
    }

    override fun getEnterAnimation(): Int {
        return -1
    }

    override fun getExitAnimation(): Int {
        return -1
    }

    override fun getBackgroundDrawable(): Drawable {
        return ResourcesCompat.getDrawable(
            resources,
            android.R.color.transparent,
            null
        )!!
    }

    override fun getTheme(): Int {
        return AdThemes.DIALOG_THEME
    }

    override fun getFragmentId(): Int {
        return 49
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Binding is assigned here and later used by loadAd and setupCloseButton, so those must
        // run after the view is created.
        binding = DialogAdBinding.inflate(inflater, container, false)

        if (args.showCloseButton) {
            binding.closeButton.visibility = View.VISIBLE
        } else {
            binding.closeButton.visibility = View.GONE
        }

        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A zero dim amount and the transparent background keep whatever is behind the dialog
        // fully visible.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss path, including the early exit in onViewCreated, so a caller whose
        // callback is still set always gets a final ERROR result.
        callback?.accept(
            AdResult(
                AdRequestInfo(args.adId),
                AdStatus.ERROR,
                if (args.loaded) StringDecoder.decode(byteArrayOf(), 238) else StringDecoder.decode(byteArrayOf(), 57)
            )
        )
        // Cleared so a second dismiss cannot report again.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            WindowHelper.hideSystemUi(this)
        }

        val adId = args.adId

        val dismissible = args.dismissible
        PairLogger.instance.logDebug(
            ByteStringDecryptor.decrypt(byteArrayOf(), 148),
            ByteStringDecryptor.decrypt(byteArrayOf(), 75) + adId + ByteStringDecryptor.decrypt(byteArrayOf(), 84) + dismissible,
        )
        // With an empty adId the ad is skipped. A non-dismissible dialog whose ad is not ready
        // (for example adId "x", dismissible false, hasAd false) starts a preload for later and
        // skips this time. Every other case requests the ad now.
        var load = true
        if (adId.isEmpty()) {
            PairLogger.instance.logDebug(
                StringDecoder.decode(byteArrayOf(), 142),
                StringDecoder.decode(byteArrayOf(), 88),
            )
            load = false
        } else {
            if (!dismissible) {
                if (!AdManager.getInstance().hasAd(adId)) {
                    PairLogger.instance.logDebug(
                        ByteStringDecryptor.decrypt(byteArrayOf(), 228),
                        ByteStringDecryptor.decrypt(byteArrayOf(), 16),
                    )
                    AdManager.getInstance().preloadAd(adId)
                    load = false
                }
            }
        }

        if (load) {
            loadAd(adId)
        } else {
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun loadAd(adId: String) {
        AdManager.getInstance().requestAd(
            adId,
            ViewGroupHost(binding.container),
            this,
            object : AdCallback<AdRequestInfo> {
                override fun accept(t: AdRequestInfo) {
                    // Prepares the request: it sets a fallback view and, only when both are
                    // non-empty, adds an extra keyed by subtitle with title as its value.
                    t.fallbackAd = FallbackView()
                    val subtitle = args.subtitle
                    val title = args.title
                    if (!subtitle.isNullOrEmpty() && !title.isNullOrEmpty()) {
                        t.putExtra(subtitle, title)
                    }
                }
            },
            object : AdCallback<AdResult<AdRequestInfo>> {
                override fun accept(state: AdResult<AdRequestInfo>) {
                    PairLogger.instance.logDebug(
                        StringDecoder.decode(byteArrayOf(), 139),
                        "${DebugInfo.summary()}${StringDecoder.decode(byteArrayOf(), 109)}$state",
                    )

                    val active = activity
                    // Once the host activity is finishing or destroyed, the state is not forwarded
                    // and the dialog just dismisses; onDismiss still reports ERROR if the callback
                    // is set.
                    if ((active != null && active.isFinishing) || (active != null && active.isDestroyed)) {
                        dismissAllowingStateLoss()
                        return
                    }

                    // The state is forwarded before the switch below, so the caller sees CLOSE or
                    // ERROR before the callback is cleared and onDismiss stays silent.
                    val c = callback
                    c?.accept(state)

                    when (state.status) {
                        AdStatus.SHOW_SUCCESS -> {
                            // After a successful show, the close button is hidden and the close
                            // target becomes clickable instead.
                            binding.closeButton.visibility = View.GONE
                            args.loaded = true
                            setupCloseButton()
                        }

                        AdStatus.CLOSE -> {
                            callback = null
                            dismissAllowingStateLoss()
                        }

                        AdStatus.CLICK -> {
                            // A click leaves full-screen mode only when the host activity
                            // implements IFullScreen.
                            if (active is IFullScreen) {
                                (active as IFullScreen).onFullScreen(false)
                            }
                        }

                        AdStatus.ERROR -> {
                            callback = null
                            dismissAllowingStateLoss()
                        }

                        else -> {

                        }
                    }
                }
            }
        )
    }

    private fun setupCloseButton() {
        binding.closeTarget.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PairLogger.instance.logDebug(
                    StringDecoder.decode(byteArrayOf(), 65),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 139),
                )
                // Without autoClose, a click on the close target only logs and the dialog stays
                // open.
                if (args.autoClose) {
                    setResult(-2)
                    dismissAllowingStateLoss()
                }
            }
        })
    }
}
