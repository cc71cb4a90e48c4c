/*
 * Checks DailyExpiryCache, which keeps a CacheRecord as JSON in PrefsStore under cacheKey and
 * treats a record from before local midnight as expired.
 */
package app.chat.viewmodel

import app.ad.reward.PrefsStore
import com.google.gson.Gson
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyExpiryCacheTest {

    @Test
    fun firstLoadMakesAndKeepsARecordThatTheNextLoadReads() {
        PrefsStore.prefs.edit().clear().commit()
        val cache = DailyExpiryCache()
        cache.loadRecord()
        val first = cache.recordData.value!!
        assertFalse(first.valid)
        // A new record is not valid. Its score is from 700 to 899, and its ratio is from 82 up to
        // just below 96.99.
        assertTrue(first.score in 700..899)
        assertTrue(first.ratio >= 82.0 && first.ratio < 96.99)

        val again = DailyExpiryCache()
        again.loadRecord()
        assertEquals(first, again.recordData.value)

        again.refreshRecord()
        assertTrue(again.recordData.value!!.valid)
        assertEquals(again.recordData.value, Gson().fromJson(PrefsStore.get(cache.cacheKey), CacheRecord::class.java))
    }

    @Test
    fun aRecordFromBeforeLocalMidnightIsExpired() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        val cache = DailyExpiryCache()
        val dayMillis = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        // Start of the local day in GMT+8. For example, at 01:00 local time, now plus eight hours
        // modulo a day is one hour, so the start is now minus one hour.
        val startOfLocalDay = now - (now + 8 * 60 * 60 * 1000L) % dayMillis
        assertFalse(cache.isExpired(now))
        assertFalse(cache.isExpired(startOfLocalDay))
        assertTrue(cache.isExpired(startOfLocalDay - 1))

        PrefsStore.put(cache.cacheKey, Gson().toJson(CacheRecord(true, 800, startOfLocalDay - 1, 90.0)))
        cache.loadRecord()
        // An expired stored record is replaced by the fixed record false, 0, 0, 0.1.
        assertEquals(CacheRecord(false, 0, 0, 0.1), cache.recordData.value)
    }
}
