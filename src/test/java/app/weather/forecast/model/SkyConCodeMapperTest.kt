/*
 * Checks SkyConCodeMapper.toCode and SkyText.toText: day and night variants share one code and one
 * text, and names that are not exact matches fall back to clear.
 */
package app.weather.forecast.model

import app.weather.SkyText
import app.weather.core.SkyCodes
import org.junit.Assert.assertEquals
import org.junit.Test

class SkyConCodeMapperTest {

    @Test
    fun dayAndNightShareOneCodeAndOneText() {
        // Both PARTLY_CLOUDY variants give one code, and the night variant's text is the cloudy
        // text.
        assertEquals(SkyCodes.PARTLY_CLOUDY, SkyConCodeMapper.toCode("PARTLY_CLOUDY_NIGHT"))
        assertEquals(SkyCodes.PARTLY_CLOUDY, SkyConCodeMapper.toCode("PARTLY_CLOUDY_DAY"))
        assertEquals("多云", SkyText.toText("PARTLY_CLOUDY_NIGHT"))
        assertEquals(SkyCodes.HEAVY_HAZE, SkyConCodeMapper.toCode("HEAVY_HAZE"))
    }

    @Test
    fun unknownOrMiscasedConditionFallsBackToClear() {
        // Matching is case-sensitive: the lower-case name is not recognised and falls back to
        // CLEAR.
        assertEquals(SkyCodes.CLEAR, SkyConCodeMapper.toCode("light_rain"))
        assertEquals(SkyCodes.CLEAR, SkyConCodeMapper.toCode(""))
        // SkyText has no entry for HAIL, so it gives the clear-sky text.
        assertEquals("晴", SkyText.toText("HAIL"))
    }
}
