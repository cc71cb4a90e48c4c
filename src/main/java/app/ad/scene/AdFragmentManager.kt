/*
 * Implements AdFragmentProvider as a singleton by forwarding each call to the provider stored in
 * its inherited ValueHolder value. Each call logs through AdSceneTag first; if no provider is set,
 * it logs an error and falls back, so a provider must be set beforehand for real results.
 */
package app.ad.scene

import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.ui.holder.ValueHolder

/**
 * 广告Fragment管理器 ...
 * 将请求转发给注入的广告Fragment提供者
 */
class AdFragmentManager private constructor() : ValueHolder<AdFragmentProvider>(), AdFragmentProvider {
    companion object {
        private val lazyInstance: Lazy<AdFragmentManager> = lazy { AdFragmentManager() }
        val instance: AdFragmentManager by lazyInstance
        private val TAG = ByteStringDecryptor.decryptString(byteArrayOf(), 252)

        fun get(): AdFragmentManager {
            return instance
        }

        /**
         * Returns the same instance as get().
         */
        fun getLazyInstance(): AdFragmentManager = instance
    }


    override fun createFragment(adIndex: Int, scene: String): Fragment? {
        AdSceneTag.debug(
            ByteStringDecryptor.decryptString(byteArrayOf(), 96),
            ByteStringDecryptor.decryptString(byteArrayOf(), 180) + adIndex
        )

        // Reading value once into a local lets the null check and the forwarded call use the same
        // provider.
        val provider = value
        if (provider == null) {
            AdSceneTag.error(
                StringDecoder.decode(byteArrayOf(), 136),
                StringDecoder.decode(byteArrayOf(), 217)
            )
            return null
        }
        return provider.createFragment(adIndex, scene)

    }

    override fun checkAvailable(scene: String, callback: AdCallback<Boolean>) {
        AdSceneTag.debug(
            StringDecoder.decode(byteArrayOf(), 34),
            StringDecoder.decode(byteArrayOf(), 30)
        )
        val provider = value
        if (provider == null) {
            AdSceneTag.error(
                StringDecoder.decode(byteArrayOf(), 114),
                StringDecoder.decode(byteArrayOf(), 51)
            )
            // The callback still fires with false, so callers waiting on it always get an answer.
            callback.accept(false)
            return
        }
        return provider.checkAvailable(scene, callback)
    }
}
