/*
 * Process-wide holder of the current ProviderConfig and a BoolListener, built lazily on the first
 * instance() or getInstance() call. Until withConfig is called, every getter falls back: isActive
 * and isEnabled return false, getServiceClass and getPreconditions return null, and getName
 * returns the decoded default. withConfig stores the config, evaluates its nameProvider once into
 * defaultName, and returns this so calls can be chained.
 */
package app.ads.bridge

import app.ads.bridge.listener.BoolCallback
import app.ads.bridge.listener.BoolListener
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class ServiceLocator {

    private var boolListener: BoolListener? = null
    private var boolCallback: BoolCallback? = null

    companion object Factory {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still share a
         * single instance.
         */
        private val lazyFactory = lazy { ServiceLocator() }

        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 1)
        }

        fun instance(): ServiceLocator {
            return lazyFactory.value
        }

        fun getInstance(): ServiceLocator {
            return instance()
        }
    }

    private var defaultName = StringDecoder.decode(byteArrayOf(), 199)

    private var config: ProviderConfig? = null

    fun getListener(): BoolListener? {
        return boolListener
    }

    fun setListener(listener: BoolListener) {
        boolListener = listener
    }

    fun getCallback(): BoolCallback? {
        return boolCallback
    }

    fun getPreconditions(): Preconditions? {
        return config?.preconditions
    }

    fun getName(): String {
        // While a config is set, nameProvider is called again on every getName call; defaultName
        // is used only when config is null.
        return config?.nameProvider?.call() ?: defaultName
    }

    fun isActive(): Boolean {
        return config?.active ?: false
    }

    fun getServiceClass(): Class<*>? {
        return config?.classProvider?.call()
    }

    fun isEnabled(): Boolean {
        return config?.enabled ?: false
    }

    fun withConfig(config: ProviderConfig): ServiceLocator {
        this.config = config
        defaultName = config.nameProvider.call()
        return this


    }

}
