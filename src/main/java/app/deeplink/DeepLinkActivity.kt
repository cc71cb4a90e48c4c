/*
 * Routes an incoming deep link by the shape of its URI path and then closes itself. Paths with
 * fewer than three slash-separated segments are resolved through SettingsStore into a router path.
 * Longer paths are matched against DeepLinkAd positions and forwarded to a fixed ARouter route.
 */
package app.deeplink

import com.tz.gg.kits.deeplink.DeepLinkAd
import app.analytics.lifecycle.AdLoader
import app.log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.settings3.SettingsStore
import app.storage.KeyValueStore
import app.codec.StringDecoder
import app.text.TextDecoder
import app.ui.base.BaseActivity
import app.ui.base.navigation.RouterContext

class DeepLinkActivity : BaseActivity() {

    companion object {
        /**
         * A computed getter, so Logger.getLogger runs on every access instead of being cached.
         */
        private val logger: AdLoader
            get() = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 130))
    }

    override fun loadContainerFragment() {
        val path = intent.data?.path
        val query = intent.data?.query
        // A link with no data or an empty path has nothing to route, so the activity closes at
        // once.
        if (path.isNullOrEmpty()) {
            logger.e(TextDecoder.decode(byteArrayOf(), 246))
            finish()
            return
        }
        logger.d(TextDecoder.decode(byteArrayOf(), 165) + path)
        // The leading slash yields an empty first element: "/x" splits to ["", "x"] (size 2,
        // settings branch), while "/a/b" gives ["", "a", "b"] (size 3, ad branch).
        val patches = path.split("/")
        if (patches.size < 3) {
            // Let the settings store resolve the link; an empty result means nothing to open
            SettingsStore.getInstance().findSetting(path, query) { patch ->
                if (patch.isNotEmpty()) {
                    // A boolean flag is stored before navigating, and only when the lookup
                    // produced a route.
                    KeyValueStore.getInstance().put(TextDecoder.decode(byteArrayOf(), 95), true)
                    val routerContext = RouterContext(this@DeepLinkActivity)
                    val postcard = routerContext.router().build(patch)
                    // finish only schedules teardown, so the router context still works for the
                    // navigation that follows.
                    finish()
                    postcard.navigation(routerContext.baseContext)
                }
            }
        } else {
            logger.d(StringDecoder.decode(byteArrayOf(), 129) + patches[1] + TextDecoder.decode(byteArrayOf(), 104) + patches[2])
            // The second segment selects the ad by its position; the third is passed along as-is.
            val ad = DeepLinkAd.values().find { it.position == patches[1] }
            if (ad != null) {
                ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 96))
                        .withString(TextDecoder.decode(byteArrayOf(), 134), ad.position)
                        .withString(TextDecoder.decode(byteArrayOf(), 8), patches[2])
                        .withString(StringDecoder.decode(byteArrayOf(), 226), query)
                        .navigation()
                finish()
            } else {
                // An unknown position is logged and the activity closes without navigating.
                logger.d(StringDecoder.decode(byteArrayOf(), 196) + path)
                finish()
            }
        }
    }
}
