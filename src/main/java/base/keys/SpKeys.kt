package base.keys

/** Keys of the scenes' daily show counters in SpStore, as the debug console reads them. */
object SpKeys {
    fun homeCountKey(): String = "home_count"

    fun batCountKey(): String = "bat_count"

    fun batExtraCountKey(): String = "bat_extra_count"

    fun lkScreenCountKey(): String = "lk_screen_count"

    fun uLkCountKey(): String = "ulk_count"

    fun powerCountKey(): String = "power_count"
}
