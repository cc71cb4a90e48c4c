/*
 * Declares a callback that receives a granted reward's amount, count and GameAwardType.
 */
package app.reward

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface RewardListener {
    fun onRewardGranted(amount: Float, count: Int, rewardActionType: GameAwardType)
}
