/*
 * Builds news widget fragments and starts the feed SDK with a config value looked up by label.
 * createFragment builds fresh params on each call, and every widget shares the one
 * NewsEventListener. loadNewsIfNeeded skips work when SdkInitHelper reports success; otherwise,
 * inside launch, it reads the first AdConfig label, fetches and caches the repository value, and
 * passes that value or null to initSdk.
 */
package app.feature.settings

import ad.feed.render.SdkInitHelper
import androidx.fragment.app.Fragment
import app.ad.scene.AdConfig
import app.ad.scene.AdSceneTag
import app.android.util.AppHolder
import app.api.ui.ApiViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPWidget
import news.data.NewsConfigRepository

class NewsTTViewModel : ApiViewModel() {

    private val repository: NewsConfigRepository by lazy { NewsConfigRepository() }
    private val listener = NewsEventListener()

    var cachedValue: String? = null
        private set

    private fun buildParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(listener)
        return params
    }

    fun createFragment(tab: Int): Fragment {
        // Only tab 1 gives the single-tab widget; 0, 2 or any other value gives the tabbed one.
        val widget: IDPWidget = if (tab == 1) {
            DPSdk.factory().createNewsOneTab(buildParams())
        } else {
            DPSdk.factory().createNewsTabs(buildParams())
        }
        return widget.getFragment()
    }

    fun loadNewsIfNeeded() {
        // A null init result counts as not initialised, so initialisation is tried again.
        val success = SdkInitHelper.initResult.value ?: false
        if (success) return

        launch {
            val config = AdConfig.get().getFirstValue()
            val label = config?.label
            val value = if (label.isNullOrEmpty()) {
                AdSceneTag.info(
                    ByteStringDecryptor.decryptString(byteArrayOf(), 27),
                    StringDecoder.decryptString(byteArrayOf(), 38)
                )
                null
            } else {
                // cachedValue changes only on this branch, so an empty label leaves the earlier
                // value in place.
                repository.getTTConfig(label).also { cachedValue = it }
            }
            SdkInitHelper.initSdk(AppHolder.getContext(), value)
        }
    }

    companion object {
        init {
            // Decoded once at class load; the result is not kept.
            StringDecoder.decryptString(byteArrayOf(), 87)
        }
    }
}
