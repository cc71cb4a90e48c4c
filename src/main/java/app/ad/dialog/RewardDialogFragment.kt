/*
 * Shows a reward dialog for a gold amount and lets the user watch an ad to double it. newInstance
 * packs the values into the fragment arguments, and onActivityCreated reads them back, sets the
 * pop type and draws the UI through updateUi. It also starts an ad in adContainer and wires the
 * close and watch buttons. During a watch-button ad, a REWARD status sets rewarded; a later CLOSE
 * status credits the balance through AppConfig.updateBalance and switches to the doubled state.
 * The doubleGold and rewarded flags are shared between these callbacks and the click handlers.
 */
package app.ad.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.databinding.RewardDialogBinding
import app.ad.dialog4.AdManager
import app.animation.fly.SpanFormatter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.prefs.pop.PopPresenter
import app.base.presenter.RewardPresenter
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.gen.pop.PopType
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Dialog fragment with an Int result: setResult values reach callers through the observer built in
 * createResultObserver.
 */
class RewardDialogFragment : CachedViewFragment<Int>() {

    /**
     * Used only to post the balance-update block when the watch-button ad closes.
     */
    private val adObserver = RewardPresenter(this@RewardDialogFragment)

    companion object Factory {
        // Arguments are kept by the fragment framework across recreation. popType defaults to 0
        // when the caller omits it.
        fun newInstance(goldCount: Int, goldType: String, orderId: String, popType: Int = 0): RewardDialogFragment {
            val args = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), 8), goldCount)
                putInt(StringDecoder.decode(byteArrayOf(), 118), popType)
                putString(ByteStringDecryptor.decrypt(byteArrayOf(), 51), orderId)
                putString(StringDecoder.decode(byteArrayOf(), 177), goldType)
            }
            return RewardDialogFragment().apply { arguments = args }
        }
    }

    private lateinit var binding: RewardDialogBinding
    /**
     * True once the doubled state is shown, either from the launch flag or after a rewarded ad. In
     * this state the watch button dismisses the dialog instead of loading another ad.
     */
    private var doubleGold = false
    /**
     * Set only on a REWARD status and read on CLOSE, so an ad closed without a reward credits
     * nothing. It is never reset here.
     */
    private var rewarded = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        binding = RewardDialogBinding.inflate(inflater, container, false)
        return binding
    }

    //确定广告是否准备展示
    private var adReady:Boolean=false

    fun setAdReady(isReady: Boolean){
        adReady=isReady
    }

    /**
     * This fragment only ever sets adReady to false, whenever it enters the doubled state.
     */
    override fun shouldShowAd(): Boolean {
        return adReady
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments fall back to 0 for goldCount and doubleFlag.
        val goldCount = arguments?.getInt(ByteStringDecryptor.decrypt(byteArrayOf(), 249)) ?: 0
        val goldTypeValue = arguments?.getString(StringDecoder.decode(byteArrayOf(), 2))
            ?: StringDecoder.decode(byteArrayOf(), 95)
        val doubleFlag = arguments?.getInt(ByteStringDecryptor.decrypt(byteArrayOf(), 175)) ?: 0


        // Uses the PopType whose goldType equals goldTypeValue, or EMPTY if none matches.
        PopPresenter.setPopType(
            PopType.values().find {
                goldTypeValue == it.goldType
            } ?: PopType.EMPTY
        )

        // 弹出五弹窗(奖励弹窗)
        PopPresenter.showPopFive()

        // Only a flag of exactly 1 opens the dialog already doubled. For example, 0 or 2 shows the
        // normal offer.
        doubleGold = doubleFlag == 1
        updateUi(goldCount, doubleGold)
        if (doubleGold) {
            setAdReady(false)
        }

        // Without an orderId argument, the current time in milliseconds, as text, serves as the
        // order id.
        val orderId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 155))
            ?: System.currentTimeMillis().toString()

        // Matches goldTypeValue against GoldType values and falls back to BUBBLE. The result is
        // passed to updateBalance.
        val type =   GoldType.values().find {
            it.value==goldTypeValue
        } ?: GoldType.BUBBLE

        binding.closeButton.setOnClickListener {
            //弹出第六弹窗 --- 关闭弹窗
            PopPresenter.showPopSix()

            setResult(Activity.RESULT_OK)
            // dismissAllowingStateLoss avoids an exception if the state was already saved.
            dismissAllowingStateLoss()
        }

        AdManager.apply {
            // This callback reacts only to SHOW_SUCCESS. Other statuses are ignored.
            showAd(
                ByteStringDecryptor.decrypt(byteArrayOf(), 177),
                binding.adContainer,
                this@RewardDialogFragment,
                createViewHolder()
            ){
                if(it==AdStatus.SHOW_SUCCESS){
                    PopPresenter.showPopFour()
                }
            }
        }
        binding.watchAdButton.setOnClickListener {
            if (!doubleGold) {
                // 弹出第一个弹窗
                PopPresenter.showPopOne()

                AdManager.apply {
                    loadAd(
                        StringDecoder.decode(byteArrayOf(), 157),
                        childFragmentManager
                    ) { status ->
                        when (status) {
                            // Only logs, so the dialog stays open and the button can be tapped
                            // again.
                            AdStatus.ERROR -> {
                                Log.i(
                                    ByteStringDecryptor.decrypt(byteArrayOf(), 59),
                                    ByteStringDecryptor.decrypt(byteArrayOf(), 183)
                                )
                            }

                            AdStatus.SHOW_SUCCESS -> {
                                PopPresenter.showPopThree()
                            }

                            AdStatus.CLOSE -> {
                                // The rewarded check runs inside the posted block, so a REWARD
                                // status that arrives before CLOSE is already recorded.
                                adObserver.post {
                                    if (rewarded) {
                                        // If updateBalance returns null, nothing is observed and
                                        // the dialog stays undoubled. The observer is bound to
                                        // this fragment's lifecycle.
                                        AppConfig.updateBalance(
                                            requireContext(), type,
                                            goldCount.toString(),
                                            ByteStringDecryptor.decrypt(byteArrayOf(-59), 244),
                                            orderId
                                        )?.observe(this@RewardDialogFragment) {
                                            //弹出第二个弹窗
                                            PopPresenter.showPopTwo()
                                            doubleGold = true
                                            setAdReady(false)
                                            updateUi(goldCount, doubleGold)
                                        }
                                    }
                                }
                            }

                            // If CLOSE comes without an earlier REWARD, rewarded stays false and
                            // no balance is credited.
                            AdStatus.REWARD -> rewarded = true
                            else -> {}
                        }
                    }
                }
            } else {
                // Once doubled, this button closes the dialog like the close button, but without
                // showPopSix.
                setResult(Activity.RESULT_OK)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        // Stops the button animation while the view still exists, before super tears it down.
        binding.closeButton.cancelAnimation()
        super.onDestroyView()
    }

    /**
     * Both branches highlight goldCount * 2 at size 39; for example, goldCount 50 highlights
     * "100". The doubled branch makes rewardContainer GONE, so it frees its space. It makes
     * hintText INVISIBLE, so hintText keeps its space. It also strips watchAdText's drawables and
     * padding.
     */
    private fun updateUi(goldCount: Int, isDoubled: Boolean) {
        if (isDoubled) {
            binding.rewardContainer.visibility = View.GONE
            binding.hintText.visibility = View.INVISIBLE
            binding.goldText.text = SpanFormatter.highlightText(
                "${StringDecoder.decode(byteArrayOf(), 159)}${goldCount * 2}${StringDecoder.decode(byteArrayOf(), 4)}",
                "${goldCount * 2}",
                39,
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 147)),
                false
            )
            binding.watchAdText.text = ByteStringDecryptor.decrypt(byteArrayOf(), 16)
            binding.watchAdText.setCompoundDrawables(null, null, null, null)
            binding.watchAdText.compoundDrawablePadding = 0
        } else {
            binding.rewardContainer.visibility = View.VISIBLE
            binding.hintText.visibility = View.VISIBLE
            binding.hintText.text =
                "${ByteStringDecryptor.decrypt(byteArrayOf(), 89)}$goldCount${ByteStringDecryptor.decrypt(byteArrayOf(), 232)}"
            binding.goldText.text = SpanFormatter.highlightText(
                "${StringDecoder.decode(byteArrayOf(), 153)}${goldCount * 2}${StringDecoder.decode(byteArrayOf(), 220)}",
                "${goldCount * 2}",
                39,
                Color.parseColor(ByteStringDecryptor.decrypt(byteArrayOf(), 1)),
                false
            )
        }
    }

    override fun createResultObserver(): ReactiveFragmentResultObserver<Int> {
        // Wraps this fragment so results set with setResult are delivered through
        // BtnInterfaceObserver.
        return BtnInterfaceObserver(this)
    }
}
