/*
 * Shows a dialog that displays a title built from an integer argument, offers two buttons that
 * both close it, and loads an ad into its container. newInstance stores the integer in the
 * fragment arguments. createBinding inflates the layout and keeps the binding. onActivityCreated
 * then reads the integer back, doubles it for the title, wires the buttons and requests the ad.
 * onDestroyView stops the cancel button's timer before the view is torn down.
 */
package ad.step.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.codec.StringDecoder
import app.ad.dialog.CachedViewFragment
import app.feature.core.module.reward.databinding.FragmentResultBinding
import app.ad.dialog4.AdManager
import app.animation.fly.SpanFormatter
import app.ui.dialog3.ViewUtils
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class ResultDialogFragment : CachedViewFragment<Int>() {

    companion object {

        /**
         * The single Bundle key used by both newInstance, which writes the value, and
         * onActivityCreated, which reads it.
         */
        val argKey = StringDecoder.decode(byteArrayOf(), 28)

        init {
            StringDecoder.decode(byteArrayOf(), 156)
        }

        /**
         * The value travels through the fragment arguments, so it is still there when the system
         * recreates the fragment with its no-argument constructor.
         */
        fun newInstance(data: Int): ResultDialogFragment {
            val args: Bundle = Bundle();
            args.putInt(argKey, data);
            val fragment = ResultDialogFragment()
            fragment.arguments = args
            return fragment;
        }

    }

    /**
     * Assigned in createBinding; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentResultBinding

    private var cancelable = true

    override fun shouldShowAd(): Boolean {
        return cancelable
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentResultBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ViewUtils.lockDialog(this)
        // A missing arguments Bundle or a missing key both give 0. For example, data = 5 makes the
        // title text start with "10".
        val data = arguments?.getInt(argKey) ?: 0
        binding.titleText.text = SpanFormatter.sizeWords(
            "${data * 2}${StringDecoder.decode(byteArrayOf(), 146)}",
            arrayOf(),
            17
        )
        // Dismissing with state loss allowed means a tap that lands after the state has been saved
        // does not throw IllegalStateException.
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        val scene = StringDecoder.decode(byteArrayOf(), 200)
        // The ad is requested with this fragment as owner and with AdStatusHandler as the status
        // callback.
        AdManager.showAd(scene, binding.adContainer, this, AdManager.defaultOption(), AdStatusHandler)
    }


    object AdStatusHandler : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {

        }

    }

    override fun onDestroyView() {
        // This runs before super so the binding's button is still there to cancel.
        binding.cancelButton.cancelTimer()
        super.onDestroyView()
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> =
        BtnInterfaceObserver(this)

}
