/*
 * Sets up an ad SDK as an app startup callback. attachBaseContext builds an SdkConfig from AdKeys
 * and AppInfo. It then initialises the AdManagerHolder instance on an IO coroutine and starts it,
 * either always or only after a launch-time check, depending on channel or device brand. onCreate
 * attaches the application to the same manager and records a first-seen time under a built key,
 * unless the current session is closed. The lazily created ad loader is used inside the coroutine
 * for logging.
 */
package app.init

import android.app.Application
import android.content.Context
import app.ads.sdk.setup.AdManagerHolder
import app.ads.sdk.setup.SdkConfig
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.lifecycle.core.state.watch.AppStateWatcher
import app.bootstrap.DebugFileManager
import app.sdk.router.SdkRouteProvider
import app.ads.wrapper.ServiceLocator
import app.sdk.core.report.SdkLogger
import app.store.local.db.log.session.SessionGate
import app.log.Logger
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.util.env.config.keys.AdKeys
import app.util.env.info.AppInfo
import app.bootstrap.DeviceBrandChecker
import app.bootstrap.LaunchPrefs
import app.bootstrap.LogDispatcher
import app.bootstrap.SdkManager
import com.dn.vi.app.base.app.callback.IAppCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DDInitializer : IAppCallback {
    companion object {
        init {
            // Runs once when the class is first loaded, and the decrypted result is discarded.
            ByteStringDecryptor.decryptString(byteArrayOf(), 26)
        }
    }

    /**
     * Created through ConfigProvider on first access and reused afterwards; Kotlin's default lazy
     * mode is synchronized.
     */
    private val lazyConfig: Lazy<Logger.AdLoader> = lazy(ConfigProvider)

    override fun isEnabled(): Boolean = true
    override fun onTerminate(application: Application) {}
    /**
     * Only the config is built on the calling thread; SDK init and start run later on
     * Dispatchers.IO, so this returns before the SDK is ready.
     */
    override fun attachBaseContext(application: Application, context: Context) {
        ByteStringDecryptor.decryptString(byteArrayOf(), 84)
        val keys = AdKeys.get()
        val builder = SdkConfig.builder()
        builder.debug(AppInfo.isDebug())
        builder.showLog(AppInfo.isDebug())
        builder.allowShowNotify(true)
        builder.appId(keys.getAppId())
        builder.useMediation(true)
        builder.timeout(3000L)
        builder.appName(keys.getAppName())
        builder.lifecycleWatcher(AppStateWatcher(application))
        builder.allowDirectDownload(true)
        val config = builder.build()
        // Read outside the coroutine and captured by it.
        val token = keys.getToken()
        GlobalScope.launch(Dispatchers.IO) {
            ByteStringDecryptor.decryptString(byteArrayOf(), 42)
            // Init comes before start in both branches below.
            AdManagerHolder.get().init(application, config, SdkRouteProvider(), token)
            // For a matching channel or brand, start runs only if LaunchPrefs reports more than
            // 1000 elapsed: 800 skips start entirely, while 1500 starts it. Other devices always
            // start.
            if (isTargetDevice()) {
                adLoader.log(StringDecoder.decode(byteArrayOf(), 14))
                if (LaunchPrefs.getElapsed() > 1000L) {
                    AdManagerHolder.get().start()
                    adLoader.log(ByteStringDecryptor.decryptString(byteArrayOf(), 30))
                }
            } else {
                adLoader.log(ByteStringDecryptor.decryptString(byteArrayOf(), 181))
                AdManagerHolder.get().start()
            }
            ServiceLocator.initialize()
            try {
                // Exceptions are caught and logged with their message, or an empty string if it is
                // null, so the coroutine goes on.
                DebugFileManager.getInstance().prepare()
            } catch (e: Exception) {
                SdkLogger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 235), e.message ?: "")
            }
        }
    }
    override fun onTrimMemory(application: Application, lvl: Int) {}
    override fun onCreate(application: Application) {
        // Returning here skips both the attach and the time record for a closed session.
        if (SessionGate.isClosed(SessionGate.current())) {
            return
        }
        AdManagerHolder.get().attach(application)
        // Stores the current time under the endpoint key if none was stored yet
        DownloadRecordStore.recordDao().getTime(getEndpoint(), 0L).subscribeBy(onSuccess = { time: Long ->
            if (time <= 0L) {
                // getTime defaults to 0L, so a missing or non-positive value triggers the write.
                LogDispatcher.log(StringDecoder.decode(byteArrayOf(), 40))
                DownloadRecordStore.recordDao().putTime(getEndpoint(), System.currentTimeMillis())
                    .subscribeBy(onSuccess = EventValidator)
            }
        })
    }
    override fun onLowMemory(application: Application) {}
    override fun getPriority(): Int = 100

    /**
     * Key for both reading and writing the time, joined by buildUrl from three decrypted parts.
     */
    private fun getEndpoint(): String = DownloadRecordStore.buildUrl(
        ByteStringDecryptor.decryptString(byteArrayOf(), 42),
        ByteStringDecryptor.decryptString(byteArrayOf(), 141),
        ByteStringDecryptor.decryptString(byteArrayOf(), 49)
    )

    /**
     * The channel comparison runs first and short-circuits the brand check.
     */
    private fun isTargetDevice(): Boolean =
        StringDecoder.decode(byteArrayOf(), 225) == SdkManager.getChannel() || DeviceBrandChecker.isTargetDevice

    private val adLoader: Logger.AdLoader get() = lazyConfig.value
}
