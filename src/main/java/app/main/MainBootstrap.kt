/*
 * Fills AppBootstrap's hooks for this app. The config comes from the service locator and the
 * channel from a string resource. The provider settings are gated on consent and name
 * MainApplication, and the intent handler starts whatever activity can take an intent.
 */
package app.main

import android.app.Application
import android.content.Context
import android.content.Intent
import app.activity.lifecycle.AppBootstrap
import app.ads.bridge.Preconditions
import app.ads.bridge.ProviderConfig
import app.ads.callbacks.IntentResultHandler
import app.config.AppInfoProvider
import app.core.base.R
import app.locator.ServiceLocator
import java.util.concurrent.Callable

/**
 * 应用启动引导：AppBootstrap 的具体实现，由 MainApplication 创建并转调。
 */
class MainBootstrap(application: Application) : AppBootstrap(application) {

    /** The app-info provider set on the locator (AppInitializer sets the config SDK's), else its default */
    override fun createConfig(): AppInfoProvider = ServiceLocator.getInstance().getProvider()

    override fun getBaseChannel(): String = getAppContext().getString(R.string.ad_config_channel)

    /**
     * Both arguments are lambdas, so consent is checked each time the precondition runs, not once
     * when the settings are built.
     */
    override fun createSettings(): ProviderConfig = ProviderConfig(
        preconditions = Preconditions { isConsentGranted() },
        classProvider = Callable { MainApplication::class.java },
    )

    override fun getListener(): IntentResultHandler = ActivityIntentHandler

    /** 交给能处理该 Intent 的 Activity */
    object ActivityIntentHandler : IntentResultHandler {
        override fun canHandle(context: Context, intent: Intent): Int =
            if (intent.resolveActivity(context.packageManager) != null) 1 else 0

        /**
         * Returns 1 when the activity was started and 0 when no activity resolves the intent,
         * which keeps startActivity from throwing ActivityNotFoundException.
         */
        override fun handle(context: Context, intent: Intent): Int {
            if (canHandle(context, intent) == 0) return 0
            // NEW_TASK lets a non-activity context, such as the application, start the activity;
            // addFlags changes the caller's intent.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return 1
        }
    }
}
