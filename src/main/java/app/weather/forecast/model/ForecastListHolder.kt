package app.weather.forecast.model

import app.weather.core.forecast.remote.api.response.RawForecast

class ForecastListHolder : RawListHolder<RawForecast>() {

    /**
     * dailyTimed is filled in step with items, so equal indices refer to the same day; hourly
     * holds one entry an hour.
     */
    var hourly: List<ForecastItem>? = null
    var dailyTimed: List<ForecastItem>? = null
}
