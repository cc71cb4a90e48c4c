/*
 * Shows a native ad for one placement inside a transparent, wrap-content dialog. newInstance puts
 * the placement id and an optional message into the fragment arguments. If the SDK already has an
 * ad, showAd renders it into the card through AdViewHolder and reports statuses back. Those
 * statuses are logged and forwarded to ActionDispatcher, and close or error dismisses the dialog.
 * With no ad ready, a preload starts and the dialog closes at once.
 */
package app.ad.dialog4

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.ActionDispatcher
import app.ad.dialog.v4.databinding.AdDialogBinding
import app.ad.dialog.view.AdViewHolder
import app.ads.wrapper.AdManager as AdSdkManager
import app.base.core.common.dialog.BaseDialogFragment
import app.log.Logger
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdDialogFragment : BaseDialogFragment() {

    /**
     * orEmpty turns a missing argument into an empty string, while requireArguments throws if the
     * fragment was created without arguments, so instances come from newInstance.
     */
    private val placementId: String get() = requireArguments().getString(PLACEMENT_KEY).orEmpty()
    private val message: String get() = requireArguments().getString(MESSAGE_KEY).orEmpty()

    private lateinit var binding: AdDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding {
        binding = AdDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        setStatus(-1)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AdSdkManager.getInstance().hasAd(placementId)) {
            AdManager.showAd(
                placementId,
                binding.card,
                viewLifecycleOwner,
                AdViewHolder()
            ) { adStatus ->
                Logger.d(StringDecoder.decode(byteArrayOf(), 100)).d(ByteStringDecryptor.decryptString(byteArrayOf(), 158) + adStatus)
                when (adStatus) {
                    AdStatus.SHOW_SUCCESS -> {
                        LogDispatcher.logMessage(ByteStringDecryptor.decryptString(byteArrayOf(), 130))
                        // The caller's message is logged only when newInstance received a
                        // non-empty one.
                        if (message.isNotEmpty()) LogDispatcher.logMessage(message)
                        ActionDispatcher.onAdShown()
                    }

                    AdStatus.CLICK -> {
                        ActionDispatcher.onAdClicked()
                    }

                    // dismissAllowingStateLoss lets the callback close the dialog even after state
                    // was saved, where plain dismiss would throw.
                    AdStatus.CLOSE -> dismissAllowingStateLoss()
                    AdStatus.ERROR -> dismissAllowingStateLoss()
                    else -> {}
                }
            }
        } else {
            // No ad ready yet: start loading one and close the dialog.
            AdSdkManager.getInstance().preloadAd(placementId)
            dismissAllowingStateLoss()
        }
    }

    override fun getBackground(): Drawable {
        // Zero alpha makes the dialog window invisible, so only the ad card shows.
        return ColorDrawable(0x00000000)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object Factory {
        private const val PLACEMENT_KEY = "placement_id"
        private const val MESSAGE_KEY = "message"

        init {
            StringDecoder.decode(byteArrayOf(), 56)
        }

        /**
         * message defaults to empty, which turns off the extra log line on a successful show.
         */
        fun newInstance(placementId: String, message: String = ""): AdDialogFragment {
            return AdDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PLACEMENT_KEY, placementId)
                    putString(MESSAGE_KEY, message)
                }
            }
        }
    }
}
