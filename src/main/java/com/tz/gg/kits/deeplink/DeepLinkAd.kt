package com.tz.gg.kits.deeplink

/** The ad positions a deep link can open, by the position named in the link. */
enum class DeepLinkAd(val position: String) {
    SPLASH("splash"),
    AWAKEN("awaken")
}
