/*
 * Builds the fixed-length list of step-reward entries from the profile's reward count and the
 * current step total. The step provider comes from Router on first use and is then cached. Its
 * last step value is also cached on first read, so later step changes are not seen. rewardCount
 * and stepRewardValue query AppConfig on every access. buildRewardList first adds one entry per
 * reward, then pads to five slots using step thresholds.
 */
package app.reward.viewmodel

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.file.open.Router
import app.base.viewmodel.BaseViewModel
import app.reward.model.AccountInfo
import app.session.model.StepProvider
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

class RewardViewModel : BaseViewModel() {

    private val configLazy by lazy {
        Router.navigate(StringDecoder.decryptString(byteArrayOf(), 215)) as StepProvider?
    }

    /**
     * Kotlin's lazy caches a null result too, so a missing provider or value stays null for the
     * life of the view model.
     */
    private val stepCountLazy by lazy {
        appConfig?.lastSteps?.value
    }

    val appConfig: StepProvider?
        get() = configLazy

    val rewardCount: Int?
        get() = AppConfig.instance.getProfile()?.stepReward

    val stepRewardValue: Int?
        get() = AppConfig.instance.getAssetOf(GoldType.STEP_REWARD)?.count

    val stepCount: Int?
        get() = stepCountLazy

    /**
     * Returns an empty list when rewardCount is null. Example: rewardCount 2 and stepCount 6000
     * give two CONST_C entries. Slot 2 then gets a default entry because 6000 is not below 5000,
     * and slots 3 and 4 get CONST_A entries.
     */
    fun buildRewardList(): List<AccountInfo> {
        val rewardAccounts = mutableListOf<AccountInfo>()

        if (rewardCount != null) {
            if (rewardCount!! > 0) {
                // The reward count is read again on every pass
                for (i in 0..rewardCount!!) {
                    // The range is inclusive, so this break keeps the count at exactly
                    // rewardCount.
                    if (i == rewardCount) break
                    rewardAccounts.add(
                        AccountInfo(
                            AccountInfo.CONST_C,
                            StringDecoder.decryptString(byteArrayOf(), 199)
                        )
                    )
                }
            }

            if (rewardAccounts.size < 5) {
                // Reached only when rewardCount is zero or negative; the default entry fills slot
                // 0, so padding starts at index 1.
                if (rewardAccounts.isEmpty()) {
                    rewardAccounts.add(createDefaultReward())
                }

                // Each padded slot takes its index as its position, so slot thresholds rise by
                // 2500 steps per index. A null stepCount counts as 0, which puts CONST_A entries
                // in all padded slots.
                for (index in rewardAccounts.size..4) {
                    when (index) {
                        4 -> if ((stepCount ?: 0) < 10000) rewardAccounts.add(
                            AccountInfo(
                                AccountInfo.CONST_A,
                                ByteStringDecryptor.decryptString(byteArrayOf(), 229)
                            )
                        ) else rewardAccounts.add(createDefaultReward())

                        3 -> if ((stepCount ?: 0) < 7500) rewardAccounts.add(
                            AccountInfo(
                                AccountInfo.CONST_A,
                                StringDecoder.decryptString(byteArrayOf(), 151)
                            )
                        ) else rewardAccounts.add(createDefaultReward())

                        2 -> if ((stepCount ?: 0) < 5000) rewardAccounts.add(
                            AccountInfo(
                                AccountInfo.CONST_A,
                                ByteStringDecryptor.decryptString(byteArrayOf(), 7)
                            )
                        ) else rewardAccounts.add(createDefaultReward())

                        1 -> if ((stepCount ?: 0) < 2500) rewardAccounts.add(
                            AccountInfo(
                                AccountInfo.CONST_A,
                                ByteStringDecryptor.decryptString(byteArrayOf(), 31)
                            )
                        ) else rewardAccounts.add(createDefaultReward())
                    }
                }
            }
        }

        return rewardAccounts
    }

    /**
     * Used both as the lone entry for a non-positive count and for padded slots whose step
     * threshold has been reached.
     */
    fun createDefaultReward(): AccountInfo {
        return AccountInfo(
            AccountInfo.CONST_B,
            ByteStringDecryptor.decryptString(byteArrayOf(), 199)
        )
    }

    fun setStepValue(value: Int?) {
    }
    class Placeholder {}

}
