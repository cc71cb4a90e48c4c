package app.weather.forecast.model

import java.util.Calendar
import java.util.Date

/** One day or hour of the forecast, as shown. */
class ForecastItem {
    var date: Date? = null
    var dateText: String = ""
    var calendar: Calendar? = null
    var dayLabel: String = ""
    var skyCon: String = ""
    var skyText: String = ""
    var minTemp: Int = 0
    var maxTemp: Int = 0
    var minTempText: String = ""
    var maxTempText: String = ""
    var windSpeedMin: Int = 0
    var windSpeedMax: String = ""
    var windDirection: String = ""
    var aqi: Int = 0
    var aqiText: String = ""
    var sunrise: String = ""
    var sunset: String = ""
    var ultraviolet: String = ""
    var comfort: String = ""
    var coldRisk: String = ""
    var dressing: String = ""
    var carWashing: String = ""

    /** The chance of rain as a percentage text. */
    var new: String = ""
}
