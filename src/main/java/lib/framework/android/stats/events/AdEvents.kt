package lib.framework.android.stats.events

/** Names of the framework's ad analytics events. */
object AdEvents {

    fun adShown(): String = "ad_show"

    fun adClicked(): String = "ad_click"
}
