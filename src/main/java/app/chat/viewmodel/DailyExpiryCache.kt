/*
 * Keeps one CacheRecord per local calendar day in PrefsStore and publishes it through recordData.
 * loadRecord reads the saved JSON or creates and saves an unconfirmed record, and uses isExpired
 * to decide whether the record is still current. refreshRecord replaces the saved record with a
 * confirmed one. Both methods share the same preference key.
 */
package app.chat.viewmodel

import android.util.Log
import app.ui.base.mvvm.LoadingViewModel
import app.ad.reward.PrefsStore
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.Gson
import java.util.TimeZone
import kotlin.random.Random
import o00OOooo.o0oooo0.o0Oo0Oo

class DailyExpiryCache : LoadingViewModel() {
    /**
     * Preference key under which loadRecord reads and refreshRecord writes the record JSON.
     */
    val cacheKey = StringDecoder.decryptString(byteArrayOf(), 49)

    var recordData = o0Oo0Oo<CacheRecord>()

    fun loadRecord() {
        val prefs = PrefsStore
        val json = prefs.get(cacheKey)
        val newRecord: CacheRecord
        // On first use, score is 700 to 899 (500 to 699 plus 200). The record is saved so later
        // loads reuse it.
        if (json.isNullOrEmpty()) {
            newRecord = CacheRecord(
                valid = false,
                score = Random.Default.nextInt(500, 700) + 200,
                timestamp = System.currentTimeMillis(),
                ratio = Random.Default.nextDouble(82.0, 96.99))
            recordData.o00o0OOO(newRecord)
            prefs.put(cacheKey, Gson().toJson(newRecord))
        } else {
            newRecord = Gson().fromJson(json, CacheRecord::class.java)
            // An expired record is replaced only in recordData, not in PrefsStore. Every later
            // load still finds it expired until refreshRecord overwrites it.
            if (isExpired(newRecord.timestamp)) {
                recordData.o00o0OOO(CacheRecord(false, 0, 0, 0.1))
            } else {
                recordData.o00o0OOO(newRecord)
            }
        }
    }

    /**
     * Same random ranges as a first load, but valid is true and the saved record is always
     * overwritten.
     */
    fun refreshRecord() {
        val newRecord = CacheRecord(
            valid = true,
            score = Random.Default.nextInt(500, 700) + 200,
            timestamp = System.currentTimeMillis(),
            ratio = Random.Default.nextDouble(82.0, 96.99))
        recordData.o00o0OOO(newRecord)
        PrefsStore.put(cacheKey, Gson().toJson(newRecord))
    }

    fun isExpired(timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        val tz = TimeZone.getDefault()
        val offsetMillis = tz.rawOffset
        val dayMillis = 24 * 60 * 60 * 1000L
        val localTimestamp = timestamp + offsetMillis
        // Start of the local day following the timestamp, in epoch millis
        val endOfDay = timestamp + dayMillis - (localTimestamp % dayMillis)
        Log.e(StringDecoder.decryptString(byteArrayOf(), 30), ByteStringDecryptor.decryptString(byteArrayOf(), 5) + endOfDay)
        return now >= endOfDay
    }
}
