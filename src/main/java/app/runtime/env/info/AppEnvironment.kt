/*
 * Reads the app's ids, channel, package, version, device and user from SdkManager and the package
 * manager. Every getter reads again on each access and caches nothing.
 */
package app.runtime.env.info

import app.common.context.AppContextHolder
import app.bootstrap.SdkManager

/** The app's identity as the app-info provider and the package manager give it. */
object AppEnvironment {
    val appId: String get() = SdkManager.getAppId()
    val appKey: String get() = SdkManager.getAppKey()
    val channel: String get() = SdkManager.getChannel()
    val packageName: String get() = AppContextHolder.getContext().packageName
    val versionName: String
        get() = AppContextHolder.getContext().let {
            // versionName may be null in PackageInfo, and orEmpty turns that into an empty string.
            it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty()
        }
    val versionCode: Long
        get() = AppContextHolder.getContext().let {
            // longVersionCode needs API level 28 or higher.
            it.packageManager.getPackageInfo(it.packageName, 0).longVersionCode
        }
    val deviceId: String get() = SdkManager.getDeviceId()
    val userId: String get() = SdkManager.getLsn()
}
