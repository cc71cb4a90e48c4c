package scenes.trigger.ta

import ad.config.ConfigManager
import app.registry.CountLimitRecorder

/** The TA scene's limits from the bid config: its daily show cap is the ad limit (adKey). */
class TaLimitProvider : CountLimitRecorder.BaseRecorderConfig() {
    override fun getRecordKey(): String = ConfigManager.getCachedConfig()?.bidConfig?.adKey ?: ""
    override fun getDailyLimit(): Int = ConfigManager.getCachedConfig()?.bidConfig?.adLimit ?: 0
}
