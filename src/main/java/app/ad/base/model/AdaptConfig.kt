package app.ad.base.model

import app.menu.model.Config

/** The app identity AdSdk hands to AdaptManager as its config. */
class AdaptConfig : Config() {
    var appId = ""
    var appKey = ""
    var channel = ""
    var packageName = ""
    var versionName = ""
    var versionCode = 0L
    var deviceId = ""
    var userId = ""
}
