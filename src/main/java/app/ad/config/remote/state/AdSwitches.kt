package app.ad.config.remote.state

/** Whether the config SDK's ad and MM configs arrived (set by AdSdk's config listener). */
object AdSwitches {
    @Volatile
    var adEnable = false

    @Volatile
    var mmEnable = false
}
