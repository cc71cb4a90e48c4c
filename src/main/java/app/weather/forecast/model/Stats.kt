package app.weather.forecast.model

import java.text.DecimalFormat
import kotlin.math.roundToInt

/** Texts of the forecast's numbers: wind speed and direction, air quality. */
object Stats {
    private val decimalFormat = DecimalFormat("#.#")
    private val directions = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    fun roundedOf(value: Float): Int = value.roundToInt()

    fun textOf(value: Float): String = synchronized(decimalFormat) { decimalFormat.format(value) }

    /** Degrees clockwise from north to one of eight directions, each covering 45 degrees. */
    fun directionOf(degrees: Float): String {
        val sector = (((degrees % 360f + 360f) % 360f + 22.5f) / 45f).toInt() % 8
        return directions[sector]
    }

    /** China's air quality bands. */
    fun aqiText(aqi: Int): String = when {
        aqi <= 50 -> "优"
        aqi <= 100 -> "良"
        aqi <= 150 -> "轻度污染"
        aqi <= 200 -> "中度污染"
        aqi <= 300 -> "重度污染"
        else -> "严重污染"
    }
}
