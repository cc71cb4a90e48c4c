/*
 * Shows a reward dialog after a stage. showAward and showFixedAward each pass a weighted random
 * range to subscribe, take the amount from the Wallet singleton, and set awardType through
 * chooseAwardType. They then call presentAward. awardType is shared state, so chooseAwardType must
 * run before presentAward. GOLD opens RewardDoubleDialog with the amount, and GIFTBAG opens
 * CountdownDialog. Both hand the amount to listener.onRewardReceived through the dialog callback.
 */
package app.award.popup

import androidx.fragment.app.FragmentActivity
import app.ad.dialog3.CountdownDialog
import app.ad.dialog3.DialogHost
import app.ad.dialog3.RewardDoubleDialog
import app.bootstrap.WeightedRandomPicker
import app.bootstrap.WeightedRandomPicker.WeightedItem
import app.game.switchmap.Wallet
import app.reward.RewardListener as RewardGrantListener
import app.reward.RewardSource
import app.codec.StringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference

class AwardPopup : RewardSource() {

    var listener: RewardListener? = null
    private var presenter: WeakReference<DialogHost>? = null
    private var awardType: GameAwardType = GameAwardType.GOLD

    override fun currentAwardType(): GameAwardType = awardType

    /**
     * 按权重随机选取奖励区间
     */
    fun createWeightedPicker() = WeightedRandomPicker<IntRange>().apply {
        // The weights add up to 125. The range that is picked becomes the return value of
        // createWeightedPicker.
        add(WeightedItem(20..50), 80)
        add(WeightedItem(30..70), 20)
        add(WeightedItem(150..200), 25)
    }.pickItem()

    fun showAward(activity: FragmentActivity, sampleSuccess: Boolean, stage: Int) {
        subscribe(createWeightedPicker())
        // A failed sample gives a reward of 0 and a GIFTBAG. A success at stage 0 or below also
        // gives 0 but keeps GOLD.
        val reward = if (sampleSuccess) rewardFor(stage) else 0f
        chooseAwardType(sampleSuccess)
        // The listener hears about the granted amount before any dialog appears.
        listener?.onRewardGranted(reward, stage, awardType)

        presentAward(reward, activity)
    }

    fun showFixedAward(activity: FragmentActivity) {
        subscribe(createWeightedPicker())
        // The fixed path is always GOLD with the current wallet amount, and it never calls
        // onRewardGranted.
        val reward = pickRewardAmount()
        chooseAwardType(true)
        presentAward(reward, activity)
    }

    fun rewardFor(level: Int): Float {
        return when {
            // rewardFor(0) returns 0f, while rewardFor(3) returns whatever the wallet holds at
            // that moment.
            level <= 0 -> 0f
            else -> pickRewardAmount()
        }
    }

    override fun pickRewardAmount(): Float = Wallet.instance.getAmount()

    fun chooseAwardType(sampleSuccess: Boolean) {
        awardType = if (sampleSuccess) {
            GameAwardType.GOLD
        } else {
            GameAwardType.GIFTBAG
        }
    }

    fun presentAward(reward: Float, activity: FragmentActivity) {
        val safeActivity = WeakReference(activity).get() ?: return
        // The cached host is reused only if it belongs to this exact activity instance. Otherwise
        // a new DialogHost is created and cached through a weak reference.
        val presenter = presenter?.get()?.takeIf { it.host === safeActivity } ?: DialogHost(safeActivity).also { this.presenter = WeakReference(it) }

        when (awardType) {
            GameAwardType.GOLD -> {
                val dialog = RewardDoubleDialog.newInstance(reward)
                presenter.showWithCallback(
                    dialog,
                    safeActivity.supportFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 208)
                ) { listener?.onRewardReceived(reward) }
            }
            GameAwardType.GIFTBAG -> {
                val dialog = CountdownDialog.newInstance()
                presenter.showWithCallback(
                    dialog,
                    safeActivity.supportFragmentManager,
                    StringDecoder.decode(byteArrayOf(), 84)
                ) { listener?.onRewardReceived(reward) }
            }
            else -> Unit
        }
    }

    /**
     * 定义奖励结果监听接口
     */
    interface RewardListener : RewardGrantListener {
        /**
         * 奖励领取回调
         * @param amount 奖励额度
         */
        fun onRewardReceived(amount: Float)
    }

    /**
     * 建造者模式用于构建AwardPopup对象
     */
    class Builder {
        /**
         * Every call to build returns this same instance, so all built popups share one listener.
         */
        private val lottery = AwardPopup()

        /**
         * 设置奖励结果监听器
         * @param listener 奖励结果监听器
         */
        fun setListener(listener: RewardListener) = apply {
            lottery.listener = listener
        }

        /**
         * 构建AwardPopup对象
         */
        fun build(): AwardPopup {
            return lottery
        }
    }
}
