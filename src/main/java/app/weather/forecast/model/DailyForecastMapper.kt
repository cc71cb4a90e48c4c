/*
 * Turns one RawForecast into three ForecastItem lists: full daily items, daily time-and-sky items,
 * and hourly time-and-sky items. map calls dailyItem and timeItem once per index, so every raw
 * source list is read by position and must line up with the dates or the hourly times. The date
 * formats are shared fields, and each parse or format locks on its instance. Missing required
 * lists throw through the !! assertions.
 */
package app.weather.forecast.model

import app.weather.SkyText
import app.weather.core.forecast.remote.api.response.RawForecast
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

class DailyForecastMapper {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
    val dayShortDateFormat = SimpleDateFormat("MM/dd")
    val decimalFormat = DecimalFormat("#.#")

    fun timeItem(raw: RawForecast, isHourly: Boolean, idx: Int): ForecastItem {

        // Hourly mode reads hourlyTimes, otherwise dailyTimes; the chosen list must be non-null
        // and longer than idx.
        val times = if (isHourly) raw.hourlyTimes!! else raw.dailyTimes!!

        return ForecastItem().apply {
            val fv = times[idx]
            dateText = fv.value
            // SimpleDateFormat keeps internal state, so the shared instance is locked; a malformed
            // value throws ParseException.
            date = synchronized(dateFormat) { dateFormat.parse(fv.value) }
            calendar = Calendar.getInstance().also { it.timeInMillis = date!!.time }
            skyCon = fv.label!!
            skyText = SkyText.toText(fv.label!!)
        }
    }

    fun dailyItem(raw: RawForecast, idx: Int): ForecastItem {

        val stats = Stats

        return ForecastItem().apply {
            // roundToInt rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
            this.minTemp = raw.temperatures!![idx].getMin()!!.roundToInt()
            this.maxTemp = raw.temperatures!![idx].getMax()!!.roundToInt()
            this.minTempText = intToText(minTemp)
            this.maxTempText = intToText(maxTemp)

            val num = raw.winds!![idx].wind!!
            this.windSpeedMin = stats.roundedOf(num.getSpeed())
            this.windSpeedMax = stats.textOf(num.getSpeed())
            this.windDirection = stats.directionOf(num.getDirection())

            raw.aqi?.items?.let {

                aqi = it[idx].value!!.getChn().roundToInt()
                aqiText = stats.aqiText(aqi)
            }

            val fv = raw.dates!![idx]
            this.date = synchronized(dateFormat) { dateFormat.parse(fv.value) }
            // Unlike timeItem, which keeps the raw string, the daily text is reformatted to
            // month/day.
            this.dateText = synchronized(dayShortDateFormat) { dayShortDateFormat.format(date) }
            this.calendar = Calendar.getInstance().also { it.timeInMillis = date!!.time }
            this.skyCon = fv.label!!
            this.skyText = SkyText.toText(fv.label!!)

            // dailySuns itself must exist, but a null entry for this day just leaves sunrise and
            // sunset unset.
            raw.dailySuns!![idx]?.let {
                sunrise = it.getSunrise().getTime()
                sunset = it.getSunset().getTime()
            }

            val life = raw.lifeIndices

            // A missing life-index block or category gives empty text; a present category list
            // must still reach idx.
            ultraviolet = life?.getUltraviolet()?.get(idx)?.getDesc() ?: ""
            comfort = life?.getComfort()?.get(idx)?.getDesc() ?: ""
            coldRisk = life?.getColdRisk()?.get(idx)?.getDesc() ?: ""
            dressing = life?.getDressing()?.get(idx)?.getDesc() ?: ""
            carWashing = life?.getCarWashing()?.get(idx)?.getDesc() ?: ""

            // Only the first three days get fixed labels; later days keep the dayLabel
            // ForecastItem already holds.
            this.dayLabel = when {
                idx == 0 -> "今天"
                idx == 1 -> "明天"
                idx == 2 -> "后天"
                else -> this.dayLabel
            }

            // fraction shown as a rounded percentage
            raw.precipitations?.get(idx)?.value?.let {
                // For example 0.356 becomes 35.6, rounds to 36 and is stored as 36%.
                new = "${(it * 100).roundToInt()}%"
            }

        }
    }

    fun intToText(num: Int) = num.toString()

    fun map(raw: RawForecast): ForecastListHolder {

        // The date count sets the length of the two daily lists, and each indexed daily source list
        // must have at least that many entries; the hourly times set the hourly list's. Null dates
        // yields empty daily lists.
        val count = raw.dates?.size ?: 0
        val hourlyCount = raw.hourlyTimes?.size ?: 0
        val dailyList = ArrayList<ForecastItem>(count)
        val hourlyList = ArrayList<ForecastItem>(hourlyCount)
        val dailyTimedList = ArrayList<ForecastItem>(count)

        return ForecastListHolder().apply {
            this.items = dailyList
            this.hourly = hourlyList
            this.dailyTimed = dailyTimedList

            (0 until count).forEach { idx ->
                dailyList.add(dailyItem(raw, idx))
                dailyTimedList.add(timeItem(raw, false, idx))
            }
            (0 until hourlyCount).forEach { idx -> hourlyList.add(timeItem(raw, true, idx)) }

            this.raw = raw
        }
    }
}
