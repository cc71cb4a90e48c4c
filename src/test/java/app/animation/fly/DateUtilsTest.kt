/*
 * Checks that DateUtils.daysBetween counts calendar days, not 24-hour blocks, across a
 * daylight-saving change.
 */
package app.animation.fly

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

    @Test
    fun daysAcrossTheSpringClockChangeCountWhole() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // The two noons, two calendar days apart, span the spring change, so only 47 hours pass,
        // yet the result must be 2. The finally block restores the default zone so later tests are
        // unaffected.
        try {
            val start = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 9, 12, 0) }.timeInMillis
            val end = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 11, 12, 0) }.timeInMillis
            assertEquals(2, DateUtils.daysBetween(start, end))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
