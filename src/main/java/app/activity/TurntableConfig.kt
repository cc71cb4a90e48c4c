package app.activity

import app.cache.entries.model.Metrics
import kotlin.random.Random
import oOo00ooO.oO00oOo0.oooOOoOo.o00OOO0.OOOO0O0

data class TurntableConfig(
    @OOOO0O0("turntable_max")
    private val max: String? = null,
    @OOOO0O0("turntable_min")
    private val min: String? = null,
    @OOOO0O0("turntable_limit")
    private  val limit: String? = null) : BaseAdConfig(), Metrics{

    override val timestamp: Long
        get() = 0

    override val size: Int
        get() = limit?.let { it.toIntOrNull() } ?: 30

    override val count: Int
        get() = IntRange(min?.let { it.toIntOrNull() } ?:20,
            max?.let { it.toIntOrNull() } ?:30).random(Random)
}
