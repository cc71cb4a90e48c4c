package scenes.trigger.ta

import app.registry.CountLimitRecorder

/** Where the TA scene keeps its show counts and last show time, under TaHandle's keys. */
class TaCountStore : CountLimitRecorder.SimpleCountRepository() {
    override fun getKeyPrefix(): String = TaHandle.cfgGroup
    override fun getDayKey(): String? = TaHandle.versionKey
    override fun getTimeKey(): String? = TaHandle.pageKey
    override fun getCountKey(): String? = TaHandle.sceneKey
}
