package app.reward

import app.bootstrap.WeightedRandomPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType

abstract class  RewardSource {
    fun subscribe(ite: WeightedRandomPicker.WeightedItem<IntRange>) {

    }

    /** The award type of the current reward. */
    abstract fun currentAwardType(): GameAwardType

    /** The amount of the next reward. */
    abstract fun pickRewardAmount(): Float
}
