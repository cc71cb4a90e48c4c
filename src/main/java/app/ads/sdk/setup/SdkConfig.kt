/*
 * Holds the ad SDK's settings as read-only values copied from a Builder when build runs. Callers
 * chain the builder's setters after builder() and finish with build; a setting never set keeps its
 * default of false, an empty string, 0 or null.
 */
package app.ads.sdk.setup

import app.lifecycle.core.state.watch.AppStateWatcher

/** The ad SDK's settings, made by [builder]. */
class SdkConfig private constructor(builder: Builder) {

    val debug = builder.debug
    val showLog = builder.showLog
    val allowShowNotify = builder.allowShowNotify
    val appId = builder.appId
    val useMediation = builder.useMediation
    val timeoutMillis = builder.timeoutMillis
    val appName = builder.appName
    val lifecycleWatcher = builder.lifecycleWatcher
    val allowDirectDownload = builder.allowDirectDownload

    /**
     * The constructor is internal, so code outside the module gets a Builder only through
     * builder().
     */
    class Builder internal constructor() {
        internal var debug = false
        internal var showLog = false
        internal var allowShowNotify = false
        internal var appId = ""
        internal var useMediation = false
        internal var timeoutMillis = 0L
        internal var appName = ""
        internal var lifecycleWatcher: AppStateWatcher? = null
        internal var allowDirectDownload = false

        /**
         * Each setter returns the same Builder through apply, which lets calls chain.
         */
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun showLog(showLog: Boolean) = apply { this.showLog = showLog }
        fun allowShowNotify(allow: Boolean) = apply { allowShowNotify = allow }
        fun appId(appId: String) = apply { this.appId = appId }
        fun useMediation(use: Boolean) = apply { useMediation = use }
        fun timeout(millis: Long) = apply { timeoutMillis = millis }
        fun appName(appName: String) = apply { this.appName = appName }
        fun lifecycleWatcher(watcher: AppStateWatcher) = apply { lifecycleWatcher = watcher }
        fun allowDirectDownload(allow: Boolean) = apply { allowDirectDownload = allow }
        /**
         * Values are copied at this point, so changing the builder later leaves a built config as
         * it was.
         */
        fun build(): SdkConfig = SdkConfig(this)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
