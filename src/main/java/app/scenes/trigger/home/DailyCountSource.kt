package app.scenes.trigger.home

import app.registry.CountLimitRecorder

/** Where the home scene keeps its show counts and last show time, under HEnv's keys. */
internal class DailyCountSource : CountLimitRecorder.SimpleCountRepository() {
    override fun getKeyPrefix(): String = HEnv.key
    override fun getDayKey(): String? = HEnv.prefix
    override fun getTimeKey(): String? = HEnv.suffix
    override fun getCountKey(): String? = HEnv.tag
}
