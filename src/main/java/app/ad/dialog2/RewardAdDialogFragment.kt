/*
 * A dialog fragment that shows a counter computed from values in the activity's AdViewModel and
 * loads an ad into its container. Once the activity is created, it logs a broadcast carrying the
 * current step and then calls updateCounter. That method sets the count text, makes both buttons
 * dismiss the dialog, and starts the ad. When the view is destroyed, it cancels the close button's
 * timer and reports RESULT_OK through a BtnInterfaceObserver.
 */
package app.ad.dialog2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ad.databinding.RewardAdDialogBinding
import app.ad.dialog.CachedViewFragment
import app.ad.dialog4.AdManager
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.messages.sender.MessageSender
import app.viewmodel.AdViewModel
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class RewardAdDialogFragment : CachedViewFragment<Int>() {
    lateinit var binding: RewardAdDialogBinding
    private var showAdFlag = false

    /**
     * Scoped to the activity, so this fragment sees the same AdViewModel instance as others in
     * that activity; being lazy, the first access needs the fragment attached or requireActivity
     * throws.
     */
    private val viewModel: AdViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdViewModel::class.java)
    }

    // 实现dismissAllowingStateLoss方法
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    private fun showAdInContainer() {
        val adId = StringDecoder.decode(byteArrayOf(), 76)
        AdManager
            .showAd(
                adId,
                binding.adContainer,
                this,
                AdManager.createViewHolder()
            ) { adStatus ->
                when (adStatus) {
                    // Only a successful show sends a message; every other status is ignored.
                    AdStatus.SHOW_SUCCESS -> {
                        MessageSender.sendMessage()
                    }

                    else -> {
                    }
                }
            }
    }

    private fun setupDismissButtons() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun shouldShowAd() = showAdFlag

    private fun updateCounter() {
        // From step 7 on, half of the bonus value is added to the base value
        if (viewModel.getStep()!! >= 7) {
            // For example, base 10 and bonus 4 show 12 at step 7, while base 10 shows 20 before
            // step 7; a null base or bonus leaves the text unchanged, and a null step throws.
            viewModel.getBaseValue()?.let { baseValue ->
                viewModel.getBonusValue()?.let { bonusValue ->
                    binding.countText.text = (baseValue + bonusValue / 2).toString()
                }
            }
        } else {
            viewModel.getBaseValue()?.let { baseValue ->
                binding.countText.text = (baseValue * 2).toString()
            }
        }

        setupDismissButtons()
        showAdInContainer()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = RewardAdDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogDispatcher.logBroadcast(
            StringDecoder.decode(byteArrayOf(), 97),
            mapOf(ByteStringDecryptor.decrypt(byteArrayOf(), 157) to "${viewModel.getStep()}")
        )
        updateCounter()
    }

    override fun onDestroyView() {
        binding.closeButton.cancelTimer()
        // RESULT_OK is set whenever the view is destroyed, whichever way the dialog was closed.
        setResult(Activity.RESULT_OK)
        super.onDestroyView()
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    companion object {
        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 95)
        }
    }
}
