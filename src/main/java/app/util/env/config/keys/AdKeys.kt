package app.util.env.config.keys

import app.bootstrap.SdkManager

/** The app's ad SDK keys, as the app's info provider gives them. */
class AdKeys private constructor() {

    fun getAppId(): String = SdkManager.getAppId()

    fun getAppName(): String = SdkManager.getAppName()

    fun getToken(): String = SdkManager.getAppKey()

    companion object {
        fun get(): AdKeys = AdKeys()
    }
}
