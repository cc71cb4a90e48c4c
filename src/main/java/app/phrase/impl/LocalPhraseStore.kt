/*
 * Persists progress and a daily counter as JSON strings in SettingsStore and reads them back
 * through GsonHelper. When parsing yields null, the getters return fresh default objects. The
 * counter is also stored as a remaining-count number, and validate replaces the counter with a new
 * one when its timestamp fails DateUtils.isSameDay.
 */
package app.phrase.impl

import android.util.Log
import app.actions.SettingsStore
import app.animation.fly.DateUtils
import app.animation.fly.GsonHelper
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.phrase.api.PhraseStore
import app.phrase.model.TimedCounter
import app.phrase.model.TimedPair

class LocalPhraseStore : PhraseStore {
    override fun saveProgress(progress: TimedPair) {
        SettingsStore.get().label = GsonHelper.toJson4(progress)
    }

    override fun saveCounter(counter: TimedCounter) {
        SettingsStore.get().name = GsonHelper.toJson4(counter)
        // Stores the remaining allowance: with the defaults maxCount 50 and count 0 this is 50,
        // and once count reaches 12 it is 38.
        SettingsStore.get().setCounter(counter.maxCount - counter.count)
    }

    override fun getProgress(): TimedPair {
        val json: String? = SettingsStore.get().label
        val pair: TimedPair? = GsonHelper.fromJson4(json, TimedPair::class.java)
        return pair ?: TimedPair()
    }

    override fun validate() {
        val counter: TimedCounter = getCounter()
        if (!DateUtils.isSameDay(counter.timestamp)) {
            Log.i(
                ByteStringDecryptor.decrypt(ByteArray(0), 168),
                ByteStringDecryptor.decrypt(ByteArray(0), 249)
            )
            // A new TimedCounter takes the current time and count 0, so saveCounter also resets
            // the remaining value to maxCount.
            saveCounter(TimedCounter())
        }
    }

    override fun getCounter(): TimedCounter {
        val json: String? = SettingsStore.get().name
        val counter1: TimedCounter? = GsonHelper.fromJson4(json, TimedCounter::class.java)
        return counter1 ?: TimedCounter()
    }

    companion object {
        private val TAG: String = StringDecoder
            .decode(
                ByteArray(0),
                23
            )
    }
}
