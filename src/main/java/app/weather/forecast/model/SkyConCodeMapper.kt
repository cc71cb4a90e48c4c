/*
 * Maps sky-condition code strings to SkyCodes constants and then to drawable icons. toCode folds
 * day and night variants into one constant and sends any unrecognised string to CLEAR. toIconRes
 * goes through toCode and groups the constants into six icons, so a new condition string needs a
 * toCode branch before it can get its own icon.
 */
package app.weather.forecast.model

import app.main.R
import app.weather.core.SkyCodes

object SkyConCodeMapper {

    @JvmStatic
    fun toCode(skyConCode: String): Int {

        // Matching is exact and case-sensitive, so cloudy in lower case falls to else and yields
        // CLEAR, not CLOUDY.
        return when (skyConCode) {
            "FOG" -> SkyCodes.FOG
            "DUST" -> SkyCodes.DUST
            "SAND" -> SkyCodes.SAND
            "WIND" -> SkyCodes.WIND
            "LIGHT_HAZE" -> SkyCodes.LIGHT_HAZE
            "LIGHT_RAIN" -> SkyCodes.LIGHT_RAIN
            "LIGHT_SNOW" -> SkyCodes.LIGHT_SNOW
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> SkyCodes.PARTLY_CLOUDY
            "MODERATE_HAZE" -> SkyCodes.MODERATE_HAZE
            "MODERATE_RAIN" -> SkyCodes.MODERATE_RAIN
            "MODERATE_SNOW" -> SkyCodes.MODERATE_SNOW
            "CLEAR_DAY", "CLEAR_NIGHT" -> SkyCodes.CLEAR
            "STORM_RAIN" -> SkyCodes.STORM_RAIN
            "STORM_SNOW" -> SkyCodes.STORM_SNOW
            "HEAVY_HAZE" -> SkyCodes.HEAVY_HAZE
            "HEAVY_RAIN" -> SkyCodes.HEAVY_RAIN
            "HEAVY_SNOW" -> SkyCodes.HEAVY_SNOW
            "CLOUDY" -> SkyCodes.CLOUDY
            else -> SkyCodes.CLEAR
        }
    }

    /** The icon of a sky condition: one for each kind (clear, clouds, rain, snow, haze/fog/dust/sand, wind). */
    @JvmStatic
    fun toIconRes(skyConCode: String): Int = when (toCode(skyConCode)) {
        // For example PARTLY_CLOUDY_NIGHT becomes PARTLY_CLOUDY and gets the cloudy icon.
        SkyCodes.PARTLY_CLOUDY, SkyCodes.CLOUDY -> R.drawable.weather_sky_cloudy
        SkyCodes.LIGHT_RAIN, SkyCodes.MODERATE_RAIN, SkyCodes.HEAVY_RAIN, SkyCodes.STORM_RAIN -> R.drawable.weather_sky_rain
        SkyCodes.LIGHT_SNOW, SkyCodes.MODERATE_SNOW, SkyCodes.HEAVY_SNOW, SkyCodes.STORM_SNOW -> R.drawable.weather_sky_snow
        SkyCodes.LIGHT_HAZE, SkyCodes.MODERATE_HAZE, SkyCodes.HEAVY_HAZE, SkyCodes.FOG, SkyCodes.DUST, SkyCodes.SAND -> R.drawable.weather_sky_haze
        SkyCodes.WIND -> R.drawable.weather_sky_wind
        else -> R.drawable.weather_sky_clear
    }
}
