package app.weather.core.forecast.remote.api.response

import app.weather.CountryValue
import app.weather.DailySun
import app.weather.FloatRange
import app.weather.LifeIndices
import app.weather.Wind

/** The weather API's forecast answer: daily and hourly series, one entry a day or hour. */
class RawForecast {
    var dates: List<TimedValue>? = null
    var hourlyTimes: List<TimedValue>? = null
    var dailyTimes: List<TimedValue>? = null
    var temperatures: List<FloatRange>? = null
    var winds: List<WindEntry>? = null
    var aqi: AqiSeries? = null
    var dailySuns: List<DailySun?>? = null
    var lifeIndices: LifeIndices? = null
    var precipitations: List<ValueEntry>? = null

    /** A time (value) and the sky condition (label) at it. */
    class TimedValue(var value: String = "", var label: String? = null)

    class WindEntry(var wind: Wind? = null)

    class AqiSeries(var items: List<AqiEntry>? = null)

    class AqiEntry(var value: CountryValue? = null)

    /** A fraction, such as the chance of rain. */
    class ValueEntry(var value: Float? = null)
}
