/*
 * Shows a step reward screen: the activity-scoped RewardViewModel supplies a step count and a
 * reward list. The list is copied into rewardItems and drawn into five fixed slots, next to a
 * progress bar and an ad. onActivityCreated runs the sequence: prepare MessageSender, load and
 * bind the items, then bind the header, which ends by requesting the ad. Tapping a claimable slot
 * updates the balance. When that LiveData emits, the slot is marked claimed and redrawn, then a
 * reward dialog opens, followed by a result dialog. A counter in SettingsStore moves a first-use
 * guide from 1 to 2 to 3 while slot 0 is drawn.
 */
package com.mc.cpyr.running.step_reward.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.android.core.ui.fragment.BaseBindingFragment
import app.log.Logger
import app.ad.dialog4.AdManager
import app.ui.dialog3.ToastUtils
import app.activity.AdResult
import app.ad.dialog.LoadingDialogFragment
import app.messages.sender.MessageSender
import app.messages.sender.SettingsStore
import app.reward.model.AccountInfo
import app.running.module.step.reward.R
import app.running.module.step.reward.databinding.StepRewardBinding
import ad.step.reward.dialog.ResultDialogFragment
import ad.step.reward.dialog.StepRewardDialog
import app.reward.viewmodel.RewardViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.widget.view.click.AdEventChannel
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/step/reward/main")
class StepRewardFragment : BaseBindingFragment<StepRewardBinding>() {

    companion object {
        init {
            // Runs once when the class is initialized; the returned value is not kept.
            StringDecoder.decode(byteArrayOf(), 45)
        }
    }

    /**
     * Lazy, so requireActivity is only called after the fragment is attached. Scoping to the
     * activity shares one RewardViewModel instance with other fragments of that activity.
     */
    private val viewModel: Lazy<RewardViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(RewardViewModel::class.java)
    }

    /**
     * Holds the items in slot order. claimReward indexes into it with the slot index, so it must
     * be filled before any slot is clicked.
     */
    private val rewardItems = mutableListOf<AccountInfo>()

    /**
     * Chooses the look and click action of one slot from item.name. A name matching none of the
     * three constants leaves the slot untouched. The container's first child must be a TextView,
     * or the cast throws.
     */
    private fun bindItemView(container: ViewGroup, item: AccountInfo, i: Int) {
        val t = container.getChildAt(0) as TextView
        when {
            item.name == AccountInfo.CONST_A -> {
                // Guide step 2 moves the hint animation from the claim slot to the claimed slot
                if (i == 0 && SettingsStore.instance.getFirstInt() == 2) {
                    binding.claimGuideAnimation.visibility = View.GONE
                    binding.receivedGuideAnimation.visibility = View.VISIBLE
                    binding.receivedGuideAnimation.repeatCount = LottieDrawable.INFINITE
                    binding.receivedGuideAnimation.playAnimation()
                    // Moving the counter to 3 makes both guide branches skip from now on, since
                    // each one only fires at 1 or 2.
                    SettingsStore.instance.setFirstInt(3)
                }
                t.visibility = View.INVISIBLE
                container.background = resources.getDrawable(R.drawable.ic_gotstepsbg, null)
                AdEventChannel.setClickAction(container, ViewInitAction)
            }
            item.name == AccountInfo.CONST_B -> {
                // Guide step 1 applies only to slot 0. The counter then moves to 2, so the CONST_A
                // branch takes over once slot 0 is claimed and rebound.
                if (i == 0 && SettingsStore.instance.getFirstInt() == 1) {
                    binding.claimGuideAnimation.visibility = View.VISIBLE
                    binding.claimGuideAnimation.repeatCount = LottieDrawable.INFINITE
                    binding.claimGuideAnimation.playAnimation()
                    SettingsStore.instance.setFirstInt(2)
                }
                t.visibility = View.VISIBLE
                t.text = item.email
                container.background = resources.getDrawable(R.drawable.ic_keystepsbg, null)
                // The slot index is captured, so claimReward updates the matching rewardItems
                // entry.
                container.setOnClickListener {
                    claimReward(i)
                }
            }
            item.name == AccountInfo.CONST_C -> {
                t.visibility = View.VISIBLE
                t.text = item.email
                container.background = resources.getDrawable(R.drawable.ic_oldstepsbg, null)
                container.setOnClickListener(LogClickListener)
            }
        }
    }

    private val rewardState: RewardViewModel
        get() = viewModel.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StepRewardBinding {
        return StepRewardBinding.inflate(inflater, container, false)
    }

    /**
     * MessageSender.prepare runs before the ad can report SHOW_SUCCESS and call sendMessage39.
     * Items are bound before the header, and the header's last step requests the ad.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.getRootPath(ByteStringDecryptor.decryptString(byteArrayOf(), 41))
        MessageSender.prepare()
        loadRewardItems()
        bindHeader()

    }

    private fun loadRewardItems() {
        // Clearing first keeps a repeated load from appending duplicates. Each item is then bound
        // with its list position as its slot index.
        rewardItems.clear()
        val rewardList = rewardState.buildRewardList()
        rewardItems += rewardList
        rewardItems.withIndex().forEach { bindRewardItem(it) }
    }

    private fun bindHeader() {
        binding.stepCountText.text = StringDecoder.decode(byteArrayOf(), 132) + rewardState.stepCount + ""
        // A null stepCount also differs from 0, so it enters this branch, and the resulting null
        // progress leaves the bar unchanged.
        if (rewardState.stepCount != 0) {
            // Progress in percent of 10,000 steps
            val progress = rewardState.stepCount?.let { (it / 10000.0f * 100).toInt() }
            // For 2,500 steps, 2500 / 10000.0f * 100 = 25.0, which is set as 25. Float division
            // keeps counts under 10,000 from truncating to 0.
            if (progress != null) {
                binding.stepProgress.progress = progress
            }
        } else {
            binding.stepProgress.progress = 0
        }
        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireActivity().finish()
            }
        })

        binding.infoButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val loadingDialogFragment = LoadingDialogFragment()
                loadingDialogFragment.show(parentFragmentManager, ByteStringDecryptor.decryptString(byteArrayOf(), 52))
            }
        })
        loadRewardAd()
    }


    /**
     * Positions 0 to 4 map to the five slot layouts; any position from 5 up is drawn into the
     * first slot, over item 0.
     */
    private fun bindRewardItem(item: IndexedValue<AccountInfo>) {
        when (item.index) {
            0 -> bindItemView(binding.rewardLayout1, item.value, item.index)
            1 -> bindItemView(binding.rewardLayout2, item.value, item.index)
            2 -> bindItemView(binding.rewardLayout3, item.value, item.index)
            3 -> bindItemView(binding.rewardLayout4, item.value, item.index)
            4 -> bindItemView(binding.rewardLayout5, item.value, item.index)
            else -> bindItemView(binding.rewardLayout1, item.value, item.index)
        }
    }

    private fun loadRewardAd() {
        // Status updates go to AdStatusAction.
        AdManager.showAd(
            ByteStringDecryptor.decryptString(byteArrayOf(), 217),
            binding.adContainer,
            requireActivity(),
            onStatus = AdStatusAction
        )
    }


    /**
     * Sends the view model's stepRewardValue as a string, plus the current time in milliseconds.
     * If updateBalance returns null, nothing is observed and the slot stays claimable.
     */
    private fun claimReward(i: Int) {
        AppConfig.instance.updateBalance(
            requireContext(),
            GoldType.STEP_REWARD,
            rewardState.stepRewardValue.toString(),
            ByteStringDecryptor.decryptString(byteArrayOf(), 105),
            System.currentTimeMillis().toString()
        )
            ?.observe(viewLifecycleOwner, object : Observer<AdResult> {
                // Bound to viewLifecycleOwner, so emissions stop once the view is destroyed. Each
                // emission repeats the whole sequence below.
                override fun onChanged(t: AdResult) {

                    // A non-numeric value such as "12a" is stored as 0.
                    viewModel.value.setStepValue(t.value.toIntOrNull() ?: 0)

                    // The item is changed in place and rebound, so the slot switches to the
                    // CONST_A look and click action without reloading the list.
                    val rewardItem = rewardItems[i]
                    rewardItem.name = AccountInfo.CONST_A
                    rewardItems[i] = rewardItem
                    IndexedValue(i, rewardItems[i]).let { bindRewardItem(it) }

                    val stepRewardDialog =
                        StepRewardDialog(
                            t.step,
                            t.value.toIntOrNull() ?: 0
                        )
                    // Each result from the step dialog opens a result dialog on the child fragment
                    // manager, while the step dialog itself uses the parent one.
                    stepRewardDialog.showForResult(parentFragmentManager, StepRewardDialog.tag)
                        .subscribeBy(onNext = {
                            val resDialog = ResultDialogFragment.newInstance(it)
                            resDialog.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 134))
                        })
                }
            })
    }


    /**
     * Stateless singleton given to AdEventChannel as the click action of a CONST_A slot; it only
     * shows a toast.
     */
    private object ViewInitAction : (View) -> Unit {
        override fun invoke(view: View) {
            initView(view)
        }

        private fun initView(view: View) {
            ToastUtils.showMessage(ByteStringDecryptor.decryptString(byteArrayOf(), 87))
        }
    }

    private object AdStatusAction : (AdStatus) -> Unit {
        override fun invoke(value: AdStatus) {
            onAdStatus(value)
        }

        private fun onAdStatus(value: AdStatus) {
            // Only SHOW_SUCCESS triggers sendMessage39; all other statuses are ignored.
            when (value) {
                AdStatus.SHOW_SUCCESS -> {
                    MessageSender.sendMessage39()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Click listener for CONST_C slots; it shows a toast and changes no state.
     */
    private object LogClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ToastUtils.showMessage(StringDecoder.decode(byteArrayOf(), 245))
        }
    }

}
