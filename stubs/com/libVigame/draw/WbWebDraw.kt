// Stands in for the Vigame SDK's WbWebDraw (the H5 web-draw page; not served). Not rebuilt: it
// hosts an empty WebView in the page's web container, as the real page does before its H5 content
// (from the SDK's server, not reached here) has loaded, so the page itself calls none of the
// listener's callbacks. Ad results handed back for the page are kept in the order they came.
package com.libVigame.draw

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import platform.h5play.web.core.ViewIds

class WbWebDraw(private val activity: AppCompatActivity) {

    /** What the H5 page calls on its host. */
    interface o00OOO0 {
        /** The page asks for an ad frame at (w, h, r, b) for [url]. */
        fun OOOO0O0(url: String?, w: Int, h: Int, r: Int, b: Int)

        /** The page closes the ad frame of [url]. */
        fun o000O0(url: String?)

        /** The page reports an event. */
        fun o000Oooo(eventId: String?, args: Map<String, String>?)

        /** The page asks for a full-screen ad for [url]. */
        fun o00OOO0(url: String?)

        /** Whether an ad slot exists for [url]. */
        fun o0OOoo(url: String?): Boolean

        /** The page is closed. */
        fun oooOOoOo()
    }

    /** The ad results handed back to the page: ad type, result code and url. */
    val adResults = mutableListOf<Triple<String, Int, String>>()

    var listener: o00OOO0? = null
        private set

    fun openWebDraw(host: AppCompatActivity, landscape: Boolean, listener: o00OOO0) {
        this.listener = listener
        val container = FrameLayout(host).apply { id = ViewIds.webContainer }
        container.addView(WebView(host), FrameLayout.LayoutParams(-1, -1))
        host.setContentView(container)
    }

    fun returnAdResult(adType: String, result: Int, url: String) {
        adResults.add(Triple(adType, result, url))
    }
}
