package app.ads.sdk.setup

import android.app.Application
import app.sdk.router.SdkRouteProvider

/**
 * Holds the ad SDK's setup: [init] keeps its config, routes and token, [start] starts it once it is
 * set up, [attach] ties it to the application. No ad SDK is present here, so a started SDK fills no ad.
 */
class AdManagerHolder private constructor() {

    @Volatile var config: SdkConfig? = null
        private set
    @Volatile var routeProvider: SdkRouteProvider? = null
        private set
    @Volatile var token: String = ""
        private set
    @Volatile var application: Application? = null
        private set
    @Volatile var isStarted = false
        private set

    fun init(application: Application, config: SdkConfig, routeProvider: SdkRouteProvider, token: String) {
        this.application = application
        this.config = config
        this.routeProvider = routeProvider
        this.token = token
    }

    fun isInitialized(): Boolean = config != null

    /** Starts the SDK; before [init] there is nothing to start. */
    fun start() {
        if (isInitialized()) isStarted = true
    }

    fun attach(application: Application) {
        this.application = application
    }

    companion object {
        private val holder by lazy { AdManagerHolder() }

        fun get(): AdManagerHolder = holder
    }
}
