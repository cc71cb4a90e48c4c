/*
 * Checks DailyForecastMapper on a parsed RawForecast. Days are built position by position from the
 * parallel daily arrays, and hours from hourlyTimes. Null or empty entries end up as empty text
 * rather than failures.
 */
package app.weather.forecast.model

import app.weather.core.forecast.remote.api.response.RawForecast
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class DailyForecastMapperTest {

    /**
     * Four days of parallel arrays and six hourly entries. The sun entry exists only for the first
     * day, and the life indices and precipitation hold empty objects for the later days.
     */
    private val json = """
        {
          "dates": [{"value": "2026-12-16T12:00+0800", "label": "CLEAR_DAY"},
                    {"value": "2026-12-17T12:00+0800", "label": "LIGHT_RAIN"},
                    {"value": "2026-12-18T12:00+0800", "label": "CLOUDY"},
                    {"value": "2026-12-19T12:00+0800", "label": "STORM_SNOW"}],
          "dailyTimes": [{"value": "2026-12-16T12:00+0800", "label": "CLEAR_DAY"},
                         {"value": "2026-12-17T12:00+0800", "label": "LIGHT_RAIN"},
                         {"value": "2026-12-18T12:00+0800", "label": "CLOUDY"},
                         {"value": "2026-12-19T12:00+0800", "label": "STORM_SNOW"}],
          "hourlyTimes": [{"value": "2026-12-16T08:00+0800", "label": "FOG"},
                          {"value": "2026-12-16T09:00+0800", "label": "FOG"},
                          {"value": "2026-12-16T10:00+0800", "label": "WIND"},
                          {"value": "2026-12-16T11:00+0800", "label": "WIND"},
                          {"value": "2026-12-16T12:00+0800", "label": "DUST"},
                          {"value": "2026-12-16T13:00+0800", "label": "SAND"}],
          "temperatures": [{"min": -1.6, "max": 7.5}, {"min": 0, "max": 3}, {"min": 1, "max": 2}, {"min": -8, "max": -2}],
          "winds": [{"wind": {"speed": 12.34, "direction": 90}}, {"wind": {"speed": 3, "direction": 350}},
                    {"wind": {"speed": 0, "direction": 225}}, {"wind": {"speed": 40, "direction": 180}}],
          "aqi": {"items": [{"value": {"chn": 42.4}}, {"value": {"chn": 120}}, {"value": {"chn": 50.6}}, {"value": {"chn": 301}}]},
          "dailySuns": [{"date": "d", "sunrise": {"time": "07:05"}, "sunset": {"time": "17:01"}}, null, null, null],
          "lifeIndices": {"carWashing": [{"index": 2, "desc": "较适宜"}, {}, {}, {}],
                          "comfort": [{"index": 5, "desc": "冷"}, {}, {}, {}]},
          "precipitations": [{"value": 0.35}, {"value": 1}, {}, {"value": 0}]
        }
    """.trimIndent()

    @Test
    fun mapsTheWeatherAnswerIntoDayAndHourItems() {
        val raw = Gson().fromJson(json, RawForecast::class.java)
        // map returns one holder carrying the day list, the hourly list, the daily-time list and
        // the raw input.
        val lists = DailyForecastMapper().map(raw)

        val days = lists.items!!
        assertEquals(4, days.size)
        val today = days[0]
        // Days are labelled by position: the first three get today, tomorrow and the day after,
        // and the fourth gets an empty label.
        assertEquals("今天", today.dayLabel)
        // The timestamp becomes month/day text.
        assertEquals("12/16", today.dateText)
        assertEquals("晴", today.skyText)
        // Temperatures round to whole degrees: a min of -1.6 gives -2, and a max of 7.5 gives "8",
        // with the max kept as text.
        assertEquals(-2, today.minTemp)
        assertEquals("8", today.maxTempText)
        // A wind speed of 12.34 gives 12 as the whole-number minimum and "12.3", to one decimal,
        // as the maximum; direction 90 maps to an east wind.
        assertEquals(12, today.windSpeedMin)
        assertEquals("12.3", today.windSpeedMax)
        assertEquals("东风", today.windDirection)
        // An AQI of 42.4 is shown as 42 and falls in the excellent band.
        assertEquals(42, today.aqi)
        assertEquals("优", today.aqiText)
        assertEquals("07:05", today.sunrise)
        assertEquals("17:01", today.sunset)
        assertEquals("较适宜", today.carWashing)
        assertEquals("冷", today.comfort)
        // The input has no ultraviolet index, so that text is empty.
        assertEquals("", today.ultraviolet)
        // Precipitation of 0.35 is shown as a percentage, 35%, in the field named new.
        assertEquals("35%", today.new)

        assertEquals(listOf("明天", "后天", ""), days.drop(1).map { it.dayLabel })
        assertEquals(listOf("小雨", "阴", "暴雪"), days.drop(1).map { it.skyText })
        // AQI 120 gives light pollution, 50.6 gives good and 301 gives severe pollution.
        assertEquals(listOf("轻度污染", "良", "严重污染"), days.drop(1).map { it.aqiText })
        // Directions 350, 225 and 180 give north, southwest and south winds.
        assertEquals(listOf("北风", "西南风", "南风"), days.drop(1).map { it.windDirection })
        // A null sun entry leaves sunrise empty, and an empty precipitation object leaves that
        // text empty.
        assertEquals("", days[1].sunrise)
        assertEquals("", days[2].new)

        // The hourly list follows the hourly times, not the day count.
        val hours = lists.hourly!!
        assertEquals(6, hours.size)
        // The hourly condition names map to fog, strong wind, floating dust and sand.
        assertEquals(listOf("雾", "雾", "大风", "大风", "浮尘", "沙尘"), hours.map { it.skyText })
        // Hourly dateText keeps the raw timestamp unchanged, unlike the daily month/day text.
        assertEquals("2026-12-16T11:00+0800", hours[3].dateText)
        assertEquals(4, lists.dailyTimed!!.size)
        // The raw forecast is passed through as is.
        assertEquals(raw, lists.raw)
    }

    @Test
    fun noDatesGivesEmptyDailyLists() {
        // A default RawForecast has no arrays, yet every list comes back non-null and empty.
        val lists = DailyForecastMapper().map(RawForecast())
        assertEquals(0, lists.items!!.size)
        assertEquals(0, lists.hourly!!.size)
        assertEquals(0, lists.dailyTimed!!.size)
    }
}
