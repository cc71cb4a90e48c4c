package app.countdown.slide

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {

    /**
     * A timestamp is formatted with the format given; no time (null or 0) and a format SimpleDateFormat
     * refuses give the hidden fallbacks, empty undecoded.
     */
    @Test
    fun formatsATimestampElseGivesTheHiddenFallbacks() {
        assertEquals("2020", format2(1593561600000L, "yyyy"))
        assertEquals("", format2(0L, "yyyy"))
        assertEquals("", format2(null, "yyyy"))
        assertEquals("", format2(1593561600000L, "q"))
    }
}
