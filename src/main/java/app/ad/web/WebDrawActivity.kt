/*
 * Shows a WbWebDraw page and serves the ad slots it asks for. onCreate opens the page with a
 * WebDrawListener, which reacts to the page's callbacks. When the page reports a slot's position
 * and size, the listener finds the first WebView in the web container. On the main thread it
 * either clears that WebView or adds a white rounded FrameLayout sized from the reported values
 * and the screen metrics, then loads a banner ad into it. Splash requests go straight to
 * AdManager, and both ad paths send their status back through webDraw.returnAdResult. The pageUrl
 * and container fields carry state from the position callback to loadAd and the release callback.
 */
package app.ad.web

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.libVigame.draw.WbWebDraw
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.appcompat.app.AppCompatActivity
import app.ads.wrapper.AdManager
import app.ads.wrapper.ServiceLocator
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.ad.request.AdKeyValue as AdSlot
import app.menu.model.AdCallback
import platform.base.lib.core.log.printer.LogManager
import app.web.page.FragmentTabActivity
import platform.base.lib.core.ui.view.ViewHelper
import platform.base.lib.core.ui.view.drawable.DrawableFactory
import platform.base.lib.text.common.util.TextDefaults
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.bootstrap.LogDispatcher
import platform.h5play.web.core.ViewIds
import app.tellanix.device.ResourceFlagHelper
import support.thread.pool.task.main.MainThreadExecutor
import uikit.screen.util.DimensionUtils
import uikit.screen.util.WindowUtils

/*
 * 打开 WbWebDraw 页面，页面中的广告位由 WebDrawListener 处理
 */
class WebDrawActivity : FragmentTabActivity() {

    /**
     * Left empty; all setup happens in onCreate.
     */
    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The WbWebDraw and the listener share one instance, so the listener can report ad results
        // back to the same page it was opened with.
        val library = WbWebDraw(this)
        library.openWebDraw(this, false, WebDrawListener(this, library))
    }

    internal class WebDrawListener(
        activity: AppCompatActivity, private val webDraw: WbWebDraw
    ) : WbWebDraw.o00OOO0 {

        /**
         * Holds the most recent ad container added by loadAd; o000O0 reads it and clears it.
         */
        var container: ViewGroup? = null
        private val activity: AppCompatActivity? = activity
        /**
         * Set by OOOO0O0 before positionWebView runs, so loadAd uses the url of the latest
         * position request.
         */
        private var pageUrl: String = ""

        /**
         * A getter, so LogManager.get is called again on every log call and nothing is stored.
         */
        private val logger: LogManager.Logger get() = LogManager.get(ByteStringDecryptor.decryptString(byteArrayOf(), 250))

        override fun OOOO0O0(url: String?, w: Int, h: Int, r: Int, b: Int) {
            logger.debug(
                StringDecoder.decryptString(byteArrayOf(), 171) + url +
                        StringDecoder.decryptString(byteArrayOf(), 241) + w +
                        StringDecoder.decryptString(byteArrayOf(), 122) + h +
                        StringDecoder.decryptString(byteArrayOf(), 76) + r +
                        StringDecoder.decryptString(byteArrayOf(), 186) + b + ")"
            )

            // A null or empty url falls back to TextDefaults.defaultPageCode(), so loadAd always
            // has a non-empty key to look up.
            pageUrl = if (url.isNullOrEmpty()) TextDefaults.defaultPageCode() else url

            val activity = this.activity
            if (activity != null) {
                val rootView = activity.findViewById<FrameLayout>(ViewIds.webContainer)
                // 在根布局中查找第一个 WebView
                var webView: WebView? = null
                var i = 0
                // With no children, len is -1 and the loop never runs, so webView stays null and
                // nothing is positioned.
                val len: Int = rootView.childCount - 1
                while (i <= len) {
                    val child = rootView.getChildAt(i)
                    if (child is WebView) {
                        webView = child
                        break
                    }
                    i++
                }
                if (webView != null) {
                    positionWebView(webView, w, h, r, b)
                }
            }
        }

        override fun o000O0(url: String?) {
            logger.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 170) + url + "]")
            // Takes the container and nulls the field before posting, so the posted task releases
            // only the old view even if loadAd stores a new container in the meantime.
            val div = container
            container = null
            MainThreadExecutor.getInstance().post(object : Runnable {
                override fun run() {
                    // The posted task checks its captured value, because no ad container may exist
                    // yet.
                    if (div != null) {
                        ViewHelper.release(div)
                        div.removeAllViews()
                    }
                }
            })
        }

        override fun o000Oooo(eventId: String?, args: Map<String, String>?) {
            logger.debug(StringDecoder.decryptString(byteArrayOf(), 107) + eventId + StringDecoder.decryptString(byteArrayOf(), 183) + args?.size + ")")
            // A null or empty event id is dropped; a null args map is sent as an empty map.
            if (eventId.isNullOrEmpty()) {
                return
            }
            LogDispatcher.broadcast(eventId, args ?: emptyMap())
        }

        override fun o00OOO0(url: String?) {
            logger.debug(StringDecoder.decryptString(byteArrayOf(), 12) + url + "]")
            // A null url is looked up as an empty string, and a missing slot or missing type gives
            // an empty ad type.
            val realUrl = url ?: ""
            var setting: AdSlot? = null
            val sceneConfig = ServiceLocator.lazyInstance.slotList()
            if (sceneConfig != null) {
                setting = sceneConfig.findSlot(realUrl, 0)
            }
            var adType: String? = null
            if (setting != null) {
                adType = setting.type
            }
            if (adType == null) {
                adType = ""
            }
            val finalAdType = adType

            // If the activity reference is null, the method returns here without requesting a
            // splash ad.
            AdManager.getInstance().showSplashAd(realUrl, activity ?: return, activity, object : AdCallback<AdResult<AdRequestInfo>> {
                override fun accept(result: AdResult<AdRequestInfo>) {
                    logger.debug(TextDefaults.showLogTag() + ByteStringDecryptor.decryptString(byteArrayOf(), 82) + result)
                    val info = result.status

                    // For a splash ad, ERROR reports code 1 and SHOW_SUCCESS reports code 0; other
                    // statuses report nothing.
                    when (info) {
                        AdStatus.ERROR -> webDraw.returnAdResult(finalAdType, 1, realUrl)
                        AdStatus.SHOW_SUCCESS -> webDraw.returnAdResult(finalAdType, 0, realUrl)
                        else -> {
                        }
                    }
                }
            })
        }

        private fun positionWebView(webView: WebView?, w: Int, h: Int, r: Int, b: Int) {
            if (webView == null) {
                return
            }
            // 宽高都为 0 时只清空 WebView 中的广告容器
            if (h == 0 && w == 0) {
                logger.info(StringDecoder.decryptString(byteArrayOf(), 59))
                MainThreadExecutor.getInstance().post(object : Runnable {
                    override fun run() {
                        webView.removeAllViews()
                    }
                })
                return
            }

            val context0 = webView.context
            MainThreadExecutor.getInstance().post(object : Runnable {
                override fun run() {
                    val container = FrameLayout(context0)

                    val metrics = DisplayMetrics()
                    val windowManager = WindowUtils.getWindowManager(context0)
                    // The real metrics give the full display size, while the resource metrics at
                    // the next step give the size apps normally use; the code combines both.
                    windowManager.defaultDisplay.getRealMetrics(metrics)

                    val barHeight: Int = ResourceFlagHelper.getDimensionIfEnabled(context0)
                    val width = metrics.widthPixels
                    val nbHeight: Int = metrics.heightPixels

                    val displayMetrics = context0.resources.displayMetrics
                    val screenWidth: Int = displayMetrics.widthPixels
                    val screenHeight: Int = displayMetrics.heightPixels
                    // Treats the real screen height minus the WebView's height as the space
                    // outside the page. The item height then subtracts a 24dp margin and the bar
                    // height from that space.
                    val webHeight: Int = nbHeight - webView.height
                    val itemMargin: Int = DimensionUtils.dp(webView.context, 24)
                    val itemHeight: Int = webHeight - itemMargin - barHeight
                    val tmp: Int = DimensionUtils.dp(webView.context, 24)

                    // 页面传入的坐标按屏幕比例换算到实际尺寸
                    val htp = (h - DimensionUtils.dp(webView.context, 40)).toFloat() / screenHeight
                    // The htp and wp ratios scale the page's h (less 40dp) and w by the resource
                    // screen size. They are then applied to the real width and to the remaining
                    // height.
                    val wp = w.toFloat() / screenWidth
                    val hsbb = htp * (nbHeight - itemHeight - tmp - barHeight)
                    val wsbb = wp * width
                    val pad: Int = DimensionUtils.dp(webView.context, 10)
                    val corner: Int = DimensionUtils.dp(webView.context, 36)
                    val doublePad: Int = pad * 2
                    // Worked example at density 3 (24dp=72, 10dp=30, 36dp=108, 40dp=120). Real
                    // size 1080x2400, resource size 1080x2280, WebView 2280 high, bar 0, h=1260,
                    // w=108. That gives itemHeight=48, htp=0.5, hsbb=1140, wsbb=108.
                    // entryWidth=(2400-1260-60)*4/2.3-168, which is about 1710.
                    val entryWidth: Int = ((nbHeight - (itemHeight + hsbb + tmp) - barHeight - doublePad) * 4 / 2.3 - corner - doublePad).toInt()
                    val params = ViewGroup.MarginLayoutParams(-1, -2)
                    // When entryWidth is wider than the screen, the width becomes the screen width
                    // minus wsbb on each side. In the example that is 1080-216=864.
                    val mW = if (entryWidth > width) (width - wsbb.toInt() * 2) else entryWidth
                    // When mW is zero or negative, the width stays -1 (match parent), but
                    // translationX below still uses mW.
                    if (mW > 0) {
                        params.width = mW
                    }
                    container.layoutParams = params
                    // Centres the container horizontally. The subtraction is halved in integer
                    // math before the float multiply: (1080-864)/2=108.
                    container.translationX = ((width - mW) / 2 * 1.0f)
                    // Places the container 10dp below the scaled height. In the example that is
                    // 1140+30=1170.
                    container.translationY = (hsbb + pad)
                    val cornerBackground = DrawableFactory.roundRect(Color.WHITE, 8f)
                    container.background = cornerBackground
                    // Removes any earlier container, so each position request leaves only one ad
                    // container in the WebView.
                    webView.removeAllViews()
                    webView.addView(container)
                    loadAd(container)
                }
            })
        }

        /**
         * Returns true only when slotList exists and has a slot for the url at index 0.
         */
        override fun o0OOoo(url: String?): Boolean {
            logger.debug(StringDecoder.decryptString(byteArrayOf(), 85) + url + "]")
            val sceneConfig = ServiceLocator.lazyInstance.slotList()
            val setting = sceneConfig?.findSlot(url ?: "", 0)
            return setting != null
        }

        fun getWebDraw(): WbWebDraw = webDraw

        private fun loadAd(container: FrameLayout) {
            if (activity != null) {
                val url = pageUrl
                // Stored before the request, so a later o000O0 can release this container.
                this.container = container

                val setting: AdSlot? = ServiceLocator.lazyInstance.getSlot(url)
                var adType: String? = null
                if (setting != null) {
                    adType = setting.type
                }
                if (adType == null) {
                    adType = ""
                }
                val finalAdType = adType

                // For a banner, SHOW_SUCCESS reports code 1 and ERROR reports code 0, which is the
                // reverse of the splash mapping. The url sent back is the pageUrl captured before
                // the request.
                AdManager.getInstance().showBannerAd(url, container, activity, object : AdCallback<AdResult<AdRequestInfo>> {
                    override fun accept(result: AdResult<AdRequestInfo>) {
                        logger.debug(TextDefaults.loadLogTag() + ":" + result)
                        val info = result.status

                        when (info) {
                            AdStatus.ERROR -> webDraw.returnAdResult(finalAdType, 0, url)
                            AdStatus.SHOW_SUCCESS -> webDraw.returnAdResult(finalAdType, 1, url)
                            else -> {
                            }
                        }
                    }
                })
            }
        }

        override fun oooOOoOo() {
            logger.debug(ByteStringDecryptor.decryptString(byteArrayOf(), 219))
            // Finishes the hosting activity, if the reference is still set.
            activity?.finish()
        }
    }
}
