/*
 * Checks CountLimitRecorder with a config whose record key is a number of seconds and a repository
 * that names its stored keys. A second display check within that interval is refused, and a daily
 * limit of 2 allows shows until two have been counted.
 */
package app.registry

import app.log.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountLimitRecorderTest {

    /**
     * Builds the recorder from anonymous subclasses, so each test chooses only the record key and
     * the daily limit while the repository keys stay the same.
     */
    private fun recorder(recordKey: String, dailyLimit: Int) = CountLimitRecorder(
        object : CountLimitRecorder.BaseRecorderConfig() {
            override fun getRecordKey() = recordKey
            override fun getDailyLimit() = dailyLimit
        },
        object : CountLimitRecorder.SimpleCountRepository() {
            override fun getKeyPrefix() = "scene"
            override fun getDayKey() = "scene.day"
            override fun getTimeKey() = "scene.time"
            override fun getCountKey() = "scene.count"
        },
        Logger.tag("recorder")
    )

    @Test
    fun aSecondShowWithinTheConfiguredIntervalIsRefused() = runBlocking {
        // a key of seconds sets the time strategy (its mode names are hidden strings, read as "")
        val recorder = recorder("30", 0)
        assertTrue(recorder.checkDisplayThisTime(false))
        // The second check comes right after the first, well inside the 30 seconds, so it must
        // return false.
        assertFalse(recorder.checkDisplayThisTime(false))
    }

    @Test
    fun theDailyCapAllowsAsManyShowsAsItSaysAndNoMore() = runBlocking {
        val recorder = recorder("30", 2)
        assertTrue(recorder.isDailyShowCountAllow())
        // One counted show leaves the count under the limit of 2; after the second the count
        // equals the limit and the check turns false.
        recorder.incDailyShowCount(false)
        assertTrue(recorder.isDailyShowCountAllow())
        recorder.incDailyShowCount(false)
        assertFalse(recorder.isDailyShowCountAllow())
    }
}
