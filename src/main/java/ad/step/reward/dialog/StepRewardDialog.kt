/*
 * Shows a dialog that offers a reward based on a step count and pays it out after a rewarded ad.
 * Constructor values are stored in the fragment arguments and read back through getters. When the
 * activity is created, the dialog fills its views and loads a banner ad. Tapping claim plays a
 * rewarded ad through AdManager. When that ad reports REWARD, the balance is updated, the step
 * count is set as the fragment result, and the dialog closes.
 */
package ad.step.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.RewardPresenter
import app.ad.dialog.CachedViewFragment
import app.activity.AdResult
import app.main.core.ad.base.stat.event.DialogEvents
import app.main.core.ad.reward.databinding.StepRewardBinding
import app.reward.viewmodel.RewardViewModel
import app.ad.dialog4.AdManager
import app.ui.dialog3.ViewUtils
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class StepRewardDialog(sourceId: String? = null, step: Int = 0) :
    CachedViewFragment<Int>() {
    companion object {
        val tag = StringDecoder.decode(byteArrayOf(), 243)
        private const val SOURCE_ID_KEY = "source_id"
        private const val STEP_KEY = "step"
    }

    /**
     * The constructor values go into the Bundle at once, and the sourceId and step getters only
     * ever read them back from there.
     */
    init {
        arguments = Bundle().apply {
            putString(SOURCE_ID_KEY, sourceId)
            putInt(STEP_KEY, step)
        }
    }

    // Kept in the arguments, so that a dialog rebuilt by the system offers the same reward
    private val sourceId: String? get() = requireArguments().getString(SOURCE_ID_KEY)
    val step: Int get() = requireArguments().getInt(STEP_KEY)

    private lateinit var binding: StepRewardBinding
    private val viewModel: RewardViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RewardViewModel::class.java)
    }
    private var presenter = RewardPresenter(this)
    /**
     * This flag is returned by shouldShowAd and decides whether a dismiss is reported. claimReward
     * clears it, so closing the dialog after a claim is not counted as a plain dismiss.
     */
    var shouldShowDismissAd: Boolean = true

    override fun shouldShowAd(): Boolean = shouldShowDismissAd

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (shouldShowDismissAd) {
            DialogEvents.reportDismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = StepRewardBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * createBinding has already set binding by this point, and initViews depends on it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DialogEvents.reportShow()
        ViewUtils.lockDialog(this)
        initViews()
    }

    /**
     * The close button's timer is cancelled before super tears down the view.
     */
    override fun onDestroyView() {
        binding.closeButton.cancelTimer()
        super.onDestroyView()
    }

    /**
     * The Int result that setResult hands out reaches callers through this observer.
     */
    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    private fun initViews() {
        setupViews()
        loadBannerAd()
    }

    private fun setupViews() {
        binding.apply {
            rewardTitle.text = ByteStringDecryptor.decode(byteArrayOf(), 186) + step +
                StringDecoder.decode(byteArrayOf(), 219)
            // The amount shown is twice the step count, so a step of 500 shows 1000.
            rewardAmount.text = (step * 2).toString()
            claimButton.setOnClickListener {
                DialogEvents.reportClaimClick()
                showRewardAd()
            }
            closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only CLOSE and REWARD are acted on. REWARD runs claimReward through the presenter instead of
     * directly inside the ad callback.
     */
    private fun showRewardAd() {
        AdManager.loadAd(
            StringDecoder.decode(byteArrayOf(), 217),
            childFragmentManager,
        ) { adStatus ->
            when (adStatus) {
                AdStatus.CLOSE -> DialogEvents.reportRewardAdEvent()
                AdStatus.REWARD -> presenter.post { claimReward() }
                else -> {}
            }
        }
    }

    /**
     * The claim event is reported and the flag is cleared before sourceId is checked. With a null
     * sourceId the method returns here, and the dialog stays open with no balance update and no
     * result.
     */
    private fun claimReward() {
        DialogEvents.reportRewardClaimed()
        shouldShowDismissAd = false
        val orderId = sourceId ?: return
        // The step count, not the doubled amount shown, is passed as text: a step of 500 gives
        // "500". If this call returns null, nothing is observed and the dialog stays open.
        AppConfig.updateBalance(
            requireContext(),
            GoldType.STEP_REWARD,
            step.toString(),
            ByteStringDecryptor.decode(byteArrayOf(), 213),
            orderId
        )?.observe(viewLifecycleOwner, object : Observer<AdResult> {
            // Every AdResult emitted sets the result and dismisses, whatever its content. The
            // observation stops with the view's lifecycle.
            override fun onChanged(it: AdResult) {
                setResult(step)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Runs once from initViews. It places a banner in adContainer with default options and reports
     * only its CLOSE status.
     */
    private fun loadBannerAd() {
        // 加载新的广告
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 17),
            binding.adContainer,
            this,
            AdManager.defaultOption()
        ) { adStatus ->
            when (adStatus) {
                AdStatus.CLOSE -> DialogEvents.reportBannerAdEvent()
                else -> {}
            }
        }
    }


}
