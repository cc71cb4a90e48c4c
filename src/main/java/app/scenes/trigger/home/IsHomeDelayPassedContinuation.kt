package app.scenes.trigger.home

import ad.config.ConfigManager
import app.registry.CountLimitRecorder

/**
 * The home scene's limits from the bid config: its show strategy key ("limit:interval" counts or
 * seconds) is splashTitle and its daily cap the splash limit read from it.
 */
internal class IsHomeDelayPassedContinuation : CountLimitRecorder.BaseRecorderConfig() {
    override fun getRecordKey(): String = ConfigManager.getCachedConfig()?.bidConfig?.splashTitle ?: ""
    override fun getDailyLimit(): Int = ConfigManager.getCachedConfig()?.bidConfig?.splashLimit ?: 0
}
