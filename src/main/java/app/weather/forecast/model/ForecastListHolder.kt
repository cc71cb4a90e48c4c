package app.weather.forecast.model

import app.weather.core.forecast.remote.api.response.RawForecast

class ForecastListHolder : RawListHolder<RawForecast>() {

    /**
     * Filled in step with items, so equal indices in each list refer to the same source position.
     */
    var hourly: List<ForecastItem>? = null
    var dailyTimed: List<ForecastItem>? = null
}
