package app.sdk.init

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ad.controller.ControllerState
import ad.dialog.AdLauncher
import app.ad.request.AdSlotList
import app.ads.wrapper.ServiceLocator
import app.api.model.ApiResponse
import app.api.service.AppConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder.AppContext
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.settings2.AppSettings
import app.system.PairLogger
import app.ui.base.BaseBindingFragment
import ad.config.AppConfigPolicy as RemoteConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SdkInitializer private constructor() {
    private var initJob: Job? = null
    private var resultCallback: AdCallback<Boolean>? = null

    companion object {
        private val _instance: Lazy<SdkInitializer> = lazy { SdkInitializer() }
        val instance: SdkInitializer by _instance

        init {
            StringDecoder.decryptString(byteArrayOf(), 197)
        }
    }

    // Get startup delay based on configuration
    fun getStartupDelay(): Long {
        // No delay at all when not enabled
        if (!BaseBindingFragment.isEnabled(AppContext.get())) {
            return 0L
        }

        // Longer delay while the counter is still below 1000
        return if (AppSettings.instance.counterE < 1000L)
            10000L
        else
            3000L
    }

    // Check if ad settings and initial config exist
    fun isAvailable(): Boolean {
        // Check if the ad controller holds a config list
        val hasConfigState = ControllerState.getInstance().getConfigList().value != null
        if (!hasConfigState) {
            PairLogger.instance.logDebug(
                StringDecoder.decryptString(byteArrayOf(), 200),
                StringDecoder.decryptString(byteArrayOf(), 135)
            )
            return false
        }

        // Check if the auto config is available
        val hasAutoConfig = AppConfigManager.getInstance().getAutoConfigValue() != null
        if (!hasAutoConfig) {
            PairLogger.instance.logDebug(
                StringDecoder.decryptString(byteArrayOf(), 253),
                ByteStringDecryptor.decryptString(byteArrayOf(), 73)
            )
            return false
        }

        return true
    }

    // Perform initialization if conditions are met
    private fun performInit(source: String, ignoreChecks: Boolean = false): Boolean {
        PairLogger.instance.logDebug(
            ByteStringDecryptor.decryptString(byteArrayOf(), 31),
            ByteStringDecryptor.decryptString(byteArrayOf(), 86) + source + StringDecoder.decryptString(byteArrayOf(), 208) + ignoreChecks
        )

        // Skip if ignore checks is false and initialization conditions aren't met
        if (!ignoreChecks && !isAvailable()) {
            return false
        }

        PairLogger.instance.logDebug(
            ByteStringDecryptor.decryptString(byteArrayOf(), 239),
            ByteStringDecryptor.decryptString(byteArrayOf(), 163)
        )

        // Update initialization timestamp
        AppSettings.instance.setCounterF(System.currentTimeMillis())

        // Notify caller via callback
        resultCallback?.accept(true)
        resultCallback = null

        // Clear state
        initJob?.cancel()
        initJob = null

        return true
    }

    // Initialize the SDK and set up observers
    fun initSdk(activity: FragmentActivity, resultCallback: AdCallback<Boolean>) {
        this.resultCallback = resultCallback

        // Try standard initialization first
        val initiated = performInit(
            source = StringDecoder.decryptString(byteArrayOf(), 25),
            ignoreChecks = false
        )

        if (initiated) return

        // Set up observers for the ad controller and auto config
        setupConfigObservers(activity)

        // Force initialization after a delay
        initJob = activity.lifecycleScope.launch {
            val delayMs = getStartupDelay()

            PairLogger.instance.logDebug(
                ByteStringDecryptor.decryptString(byteArrayOf(), 238),
                ByteStringDecryptor.decryptString(byteArrayOf(), 82) + delayMs
            )

            delay(delayMs)

            performInit(
                source = StringDecoder.decryptString(byteArrayOf(), 46),
                ignoreChecks = true
            )
        }

        StringDecoder.decryptString(byteArrayOf(), 26)
        ServiceLocator.initialize()
    }

    // Set up observers for the ad controller and auto config
    private fun setupConfigObservers(activity: FragmentActivity) {
        // Observe ad controller config list
        ControllerState.getInstance().getConfigList().observe(activity, object :
            Observer<Resource<AdSlotList>?> {
            override fun onChanged(state: Resource<AdSlotList>?) {
                state?.let {
                    performInit(
                        source = StringDecoder.decryptString(byteArrayOf(), 143),
                        ignoreChecks = false
                    )

                    // Launch the ad
                    AdLauncher.launchWithDefaults(
                        activity, callback = null, adUnitId = ByteStringDecryptor.decryptString(
                            byteArrayOf(),
                            12
                        ),
                    )
                }
            }
        })

        // Observe auto config
        AppConfigManager.getInstance().autoConfigLiveData.observe(activity, object :
            Observer<ApiResponse<RemoteConfig>?> {
            override fun onChanged(config: ApiResponse<RemoteConfig>?) {
                config?.let {
                    performInit(
                        source = ByteStringDecryptor.decryptString(byteArrayOf(), 199),
                        ignoreChecks = false
                    )
                }
            }
        })
    }


}
