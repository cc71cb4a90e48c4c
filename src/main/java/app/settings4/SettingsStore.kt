/*
 * Persists app flags, timestamps and counters in the default MMKV store through one shared
 * instance; each setter encodes a value under a fixed key, and the matching getter decodes that
 * key with a default used when nothing is stored.
 */
package app.settings4

import com.tencent.mmkv.MMKV

class SettingsStore {

    companion object{

        /**
         * lazy builds the store on the first getInstance call and returns that same object on
         * every later call.
         */
        private val instance = lazy { SettingsStore() }

        fun getInstance(): SettingsStore {
            return instance.value
        }

    }

    private val store: MMKV = MMKV.defaultMMKV()

    fun setWidgetSettingDone(value: Boolean) {
        store.encode("app:widget:setting:done", value)
    }

    fun isWidgetSettingDone() = store.decodeBool("app:widget:setting:done", false)


    fun setWidgetSettingReward(value: Boolean) {
        store.encode("app:widget:setting:reward", value)
    }

    fun isWidgetSettingReward() =
        store.decodeBool("app:widget:setting:reward", false)

    /**
     * With nothing stored, the default is the current time, so each call returns a fresh now until
     * a value is set.
     */
    fun getWithdrawNextDay() =
        store.decodeLong("app:withdraw:next:day", System.currentTimeMillis())

    fun setWithdrawNextDay(value: Long) {
        store.encode("app:withdraw:next:day", value)
    }

    fun getLuckyAwardTime() = store.decodeLong("app:lucky:award:time", 0)

    fun setLuckyAwardTime(value: Long) {
        store.encode("app:lucky:award:time", value)
    }

    fun getLuckyAwardState() = store.decodeInt("app:lucky:award:state", 0)

    fun setLuckyAwardState(value: Int) {
        store.encode("app:lucky:award:state", value)
    }

    fun getWithdrawVideo() =
        store.decodeInt("app:withdraw:video", 0)

    fun setWithdrawVideo(value: Int) {
        store.encode("app:withdraw:video", value)
    }

    fun getWithdrawVideo1() =
        store.decodeInt("app:withdraw:video1", 0)

    fun setWithdrawVideo1(value: Int) {
        store.encode("app:withdraw:video1", value)
    }

}
