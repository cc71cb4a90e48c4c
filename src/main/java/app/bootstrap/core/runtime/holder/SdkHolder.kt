package app.bootstrap.core.runtime.holder

import app.bootstrap.SdkManager
import app.config.AppInfoProvider

/** The SDK set up at the start: [SdkManager]'s app-info provider, null until the start has set it up. */
object SdkHolder {
    fun current(): AppInfoProvider? = SdkManager.provider
}
