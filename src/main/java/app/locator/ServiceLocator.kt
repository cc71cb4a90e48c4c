/*
 * Hands out one process-wide ServiceLocator, created by Kotlin's synchronized lazy on the first
 * getInstance or get call. That locator supplies an AppInfoProvider: whatever setProvider last
 * stored, or else an AppConfig2 built once on first need.
 */
package app.locator

import app.codec.ByteStringDecryptor
import app.config.AppInfoProvider
import app.locator.config.AppConfig2

class ServiceLocator {

    private var provider: AppInfoProvider? = null

    fun getProvider(): AppInfoProvider {
        // The fallback is checked on every call, so a later setProvider takes effect right away.
        return provider ?: getDefaultProvider()
    }

    fun setProvider(provider: AppInfoProvider) {
        this.provider = provider
    }

    private val defaultProvider = lazy { AppConfig2() }

    fun getDefaultProvider(): AppInfoProvider {
        return defaultProvider.value
    }

    companion object {
        private val instanceHolder = lazy { ServiceLocator() }

        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 226)
        }

        fun getInstance(): ServiceLocator {
            return instanceHolder.value
        }

        fun get(): ServiceLocator {
            return getInstance()
        }
    }
}
