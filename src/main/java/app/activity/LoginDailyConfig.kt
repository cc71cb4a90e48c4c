package app.activity

import app.cache.entries.model.Metrics
import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

data class LoginDailyConfig(
    @OOOO0O0("loginDaily_days")
    val days: String? = null,
    @OOOO0O0("loginDaily_extra")
    val extra: String? = null,
    @OOOO0O0("loginDaily_limit")
    private  val limit: String? = null,
    @OOOO0O0("loginDaily_times")
    private val times: String? = null) : BaseAdConfig(), Metrics{

    override val timestamp: Long
        get() = times?.let { it.toLongOrNull() } ?: 0

    override val size: Int
        get() = limit?.let { it.toIntOrNull() } ?: 1

    // at the seventh time the extra value is used instead of the days value
    override val count: Int
        get() = if ((times?.let { it.toIntOrNull() } ?: 0) == 7) extra?.let { it.toIntOrNull()
        } ?: 0 else days?.let { it.toIntOrNull()} ?:50
}
