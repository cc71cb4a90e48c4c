/*
 * Declares a component that reports app, device and user identifiers, exposes privacy consent as
 * nullable Boolean state, follows activity attach, detach and release, and returns a ConfigChecker
 * for supported features. It also carries the size bounds from SizeProvider.
 */
package app.config

import android.app.Activity
import android.content.Context
import common.state.MutableState

interface AppInfoProvider : SizeProvider {
    fun init(context: Context)

    fun getAppVersion(): String
    fun getAppId(): String
    fun getOaid(): String
    fun getLsn(): String

    object LsnAccessor {
        /**
         * Reads the value only through the provider's own getLsn and adds nothing to it.
         */
        fun getLsn2(provider: AppInfoProvider): String{
            return provider.getLsn()
        }
    }

    fun getPackageName(): String

    fun getSdkVersion(): String

    fun observePrivacyConsent(): MutableState<Boolean?>

    fun getProjectId(): String

    fun getAppKey(): String

    fun getChannel(): String


    fun getAppName(): String

    fun getDeviceId(): String

    fun setLogLevel(i: Int)

    fun start()
    fun stop()
    fun attachActivity(activity: Activity)
    fun getFeatures(): ConfigChecker

    fun getSessionId(): String

    fun detachActivity(activity: Activity)

    fun getUserId(): String

    fun setUserId(userId: String)

    fun releaseActivity(activity: Activity)

}
