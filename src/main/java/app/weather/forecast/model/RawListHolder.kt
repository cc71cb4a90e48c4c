/*
 * Base for list holders: the raw response plus its daily items.
 */
package app.weather.forecast.model

sealed class RawListHolder<Raw> {
    var raw: Raw? = null

    var items: List<ForecastItem>? = null
}
