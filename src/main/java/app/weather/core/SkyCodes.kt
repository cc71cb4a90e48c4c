package app.weather.core

/** Codes of the sky conditions, one for each condition whatever the time of day. */
object SkyCodes {
    const val CLEAR = 0
    const val PARTLY_CLOUDY = 1
    const val CLOUDY = 2
    const val LIGHT_HAZE = 3
    const val MODERATE_HAZE = 4
    const val HEAVY_HAZE = 5
    const val LIGHT_RAIN = 6
    const val MODERATE_RAIN = 7
    const val HEAVY_RAIN = 8
    const val STORM_RAIN = 9
    const val FOG = 10
    const val LIGHT_SNOW = 11
    const val MODERATE_SNOW = 12
    const val HEAVY_SNOW = 13
    const val STORM_SNOW = 14
    const val DUST = 15
    const val SAND = 16
    const val WIND = 17
}
