/*
 * Shows a dialog that back press or an outside touch cannot close, with a confirm and a cancel
 * button. Each button broadcasts an event through LogDispatcher, reports a numeric result and
 * dismisses the dialog. Confirm also stores the current time in two settings and pauses
 * DelegatingBridge. After the view is built, an activity-scoped LinkTextViewModel turns the
 * message text into a spannable with clickable links. createBinding must run before
 * onActivityCreated, because onActivityCreated reads the binding it assigns.
 */
package app.ui.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ads.bridge.DelegatingBridge
import app.bootstrap.LaunchPrefs
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.ui.AppConfig2
import app.common.ui.BaseDialogFragment
import app.databinding.ConfirmDialogBinding
import app.settings2.AppSettings
import kotlin.math.roundToInt

class ConfirmDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so fragments of that activity share one LinkTextViewModel;
     * requireActivity throws if this is read before the fragment is attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LinkTextViewModel::class.java)
    }

    /**
     * Eighty percent of the display width, rounded; a width of 1080 gives 864.
     */
    override val dialogHeight: Int
        get() = (AppConfig2.display.width() * 0.80f).roundToInt()

    private lateinit var binding: ConfirmDialogBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConfirmDialogBinding.inflate(inflater, container, false)

        binding.confirmButton.setOnClickListener {
            LogDispatcher.broadcast(
                StringDecoder.decryptString(
                    byteArrayOf(),
                    1,
                ),
                mapOf(
                    ByteStringDecryptor.decryptString(
                        byteArrayOf(),
                        188,
                    ) to ByteStringDecryptor.decryptString(
                        byteArrayOf(),
                        71,
                    ),
                ),
            )
            // -1 reports the confirm button
            reportResult(-1)
            // One timestamp is read once, so counterD and lastLaunch hold the same value.
            val now = System.currentTimeMillis()
            AppSettings.instance.counterD = now
            LaunchPrefs.lastLaunch = now
            DelegatingBridge.pause()
            // Dismisses even after state has been saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            LogDispatcher.broadcast(
                StringDecoder.decryptString(
                    byteArrayOf(),
                    179,
                ),
                mapOf(
                    ByteStringDecryptor.decryptString(
                        byteArrayOf(),
                        168,
                    ) to ByteStringDecryptor.decryptString(
                        byteArrayOf(),
                        232,
                    ),
                ),
            )
            // -2 reports the cancel button
            reportResult(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel = viewModel

        // Rebuilds the layout's message text as a link spannable; the movement method set next is
        // what lets its link spans respond to taps.
        binding.messageView.text = viewModel.buildLinkSpannable(binding.messageView.text)
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()
        LogDispatcher.broadcast(
            StringDecoder.decryptString(
                byteArrayOf(),
                135,
            ),
            mapOf(
                ByteStringDecryptor.decryptString(
                    byteArrayOf(),
                    241,
                ) to ByteStringDecryptor.decryptString(
                    byteArrayOf(),
                    105,
                ),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With back and outside-touch dismissal off, the two buttons are the only way to close.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val viewModel by viewModelLazy

    companion object {
        fun newInstance() = ConfirmDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
