/*
 * Fetches the forecast on a background IO scope and publishes it through one LiveData that every
 * caller of chargeData shares. Each refresh launches one coroutine that builds a GET request, runs
 * it on the lazily built client, parses the body with Gson and maps it, then posts the result.
 * Nothing is cached apart from that LiveData.
 */
package app.base.data.weather.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.weather.WeatherInterceptor
import app.network.http.ServerSetting
import app.weather.core.forecast.remote.api.response.RawForecast
import app.weather.forecast.model.DailyForecastMapper
import app.weather.forecast.model.ForecastListHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The charging page's weather: the forecast asked of the weather server (its requests go through
 * [WeatherInterceptor]), mapped into day and hour items. [refresh] asks again; a failed call keeps the
 * last forecast.
 */
object ChargeRepository {
    private const val WEATHER_BASE_URL = "https://api.weather.example/"
    /**
     * The path has no leading slash, so it is appended directly to whatever ServerSetting.baseUrl
     * returns.
     */
    private const val FORECAST_PATH = "weather/forecast"

    /**
     * Empty until the first successful fetch, then holds the last mapped forecast.
     */
    private val forecast = MutableLiveData<ForecastListHolder>()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later refreshes; the
     * scope is never cancelled.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client by lazy { OkHttpClient.Builder().addInterceptor(WeatherInterceptor()).build() }

    fun chargeData(): LiveData<ForecastListHolder> = forecast

    fun refresh() {
        scope.launch {
            // runCatching turns any network, parse or mapping exception into null, and null posts
            // nothing. postValue is needed because this runs off the main thread.
            runCatching { fetch() }.getOrNull()?.let { forecast.postValue(it) }
        }
    }

    private fun fetch(): ForecastListHolder? {
        val request = Request.Builder().url(ServerSetting.baseUrl(WEATHER_BASE_URL) + FORECAST_PATH).get().build()
        // execute blocks the IO thread, and use closes the response on every return path.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            // A missing body gives a null string, and Gson returns null for null input, so both
            // end here.
            val raw = Gson().fromJson(response.body?.string(), RawForecast::class.java) ?: return null
            return DailyForecastMapper().map(raw)
        }
    }
}
