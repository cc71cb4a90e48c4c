package app.reward

import app.bootstrap.WeightedRandomPicker

abstract class  RewardSource {
    fun subscribe(ite: WeightedRandomPicker.WeightedItem<IntRange>) {

    }
}
