/*
 * Checks the parser of "latitude,longitude" strings: two values give a point, any other count
 * gives -1 for both, and empty parts throw NumberFormatException.
 */
package app.location

import org.junit.Assert.assertEquals
import org.junit.Test

class LocationParserTest {

    @Test
    fun parsesLatitudeThenLongitude() {
        val point = LocationParser.parse("30.5,120.1")!!
        assertEquals(30.5, point.latitude, 0.0)
        assertEquals(120.1, point.longitude, 0.0)
    }

    @Test
    fun notTwoValuesGivesMinusOnes() {
        val point = LocationParser.parse("1,2,3")!!
        assertEquals(-1.0, point.latitude, 0.0)
        assertEquals(-1.0, point.longitude, 0.0)
    }

    @Test(expected = NumberFormatException::class)
    fun emptyPartsThrow() {
        LocationParser.parse(",")
    }
}
