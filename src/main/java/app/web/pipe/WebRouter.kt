/*
 * Opens web content through ARouter paths and announces each request on EventChannel before
 * routing. navigateTo starts a page from the given context or, without one, from the global
 * ARouter instance, and openFragment returns a WebPage built by the router. WebParams carries the
 * url, titles, tag and toolbar flag, and copies them onto the toolbar fragment, web fragment or
 * PipeWebActivity that receives them.
 */
package app.web.pipe

import android.content.Context
import app.codec.ByteStringDecoder
import app.codec.StringDecoder
import app.event.EventChannel
import app.pipe.web.PipeWebActivity
import app.router.RouterContext
import app.web.WebPage
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.WebFragment
import com.tz.gg.pipe.web.WebToolBarFragment

/**
 * Web页面跳转响应
 */
object WebRouter {
    /**
     * Runs once, when the object is first accessed.
     */
    init {
        // 预先调用字符串解码器，结果不使用
        ByteStringDecoder.decode(byteArrayOf(), 119)
        StringDecoder.decode(byteArrayOf(), 222)
    }

    @JvmStatic
    fun navigateTo(from: Context?, p: WebParams) {
        // The event goes out before navigation whether or not from is null.
        EventChannel.getInstance().send(StringDecoder.decode(byteArrayOf(), 58), p) // 事件通知
        if (from != null) {
            val routerContext = RouterContext(from)
            routerContext
                .router
                .build(StringDecoder.decode(byteArrayOf(), 32))
                .navigation(routerContext.baseContext)
        } else {
            ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 2)).navigation()
        }
    }

    @JvmStatic
    fun openFragment(from: Context?, p: WebParams): WebPage {

        EventChannel.getInstance().send(StringDecoder.decode(byteArrayOf(), 252), p) // 事件通知

        // A null navigation result throws NullPointerException, and a non-null object that is not
        // a WebPage throws ClassCastException from the cast.
        return ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 169)).navigation()?.let { it as WebPage }
            ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 164))
    }

    class WebParams(
        var url: String,
        var title: String = "",
        var subtitle: String = "",
        var tag: String = "",
        var showToolbar: Boolean = false
    ) {
        /**
         * Only the title reaches the toolbar, and the other fields are ignored here.
         */
        fun applyToToolbar(f: WebToolBarFragment) {
            f.title = title
        }

        fun applyToWebFragment(f: WebFragment) {
            f.url = url
            f.title = tag
            f.interruptKey = subtitle
            f.useCache = showToolbar
        }

        fun applyToConfig(activity: PipeWebActivity) {
            activity.pageKey = url
            activity.pageTitle = title
            activity.pageTag = tag
            activity.pageUrl = subtitle
            activity.isLoaded = showToolbar
        }

        /**
         * Compares all five fields, the same ones hashCode combines, so equal params hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is WebParams) return false

            val that = other as WebParams?

            return url == that!!.url
                    && title == that.title
                    && subtitle == that.subtitle
                    && tag == that.tag
                    && showToolbar == that.showToolbar
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + tag.hashCode()
            // For example, two params that differ only in showToolbar differ by exactly 1 in
            // hashCode.
            result = 31 * result + if (showToolbar) 1 else 0
            return result
        }

        /**
         * Builds the text by joining decoded labels with each field value in declaration order.
         */
        override fun toString(): String {
            return ByteStringDecoder.decode(byteArrayOf(), 37) + url +
                    StringDecoder.decode(byteArrayOf(), 2) + title +
                    ByteStringDecoder.decode(byteArrayOf(), 249) + subtitle +
                    ByteStringDecoder.decode(byteArrayOf(), 14) + tag +
                    ByteStringDecoder.decode(byteArrayOf(), 208) + showToolbar +
                    StringDecoder.decode(byteArrayOf(), 81)
        }
    }
}
