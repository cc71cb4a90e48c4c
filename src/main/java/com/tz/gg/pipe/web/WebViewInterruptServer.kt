/*
 * Routed provider that builds a PageEventListener for a given key.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.web.pipe.PageEventListener

interface WebViewInterruptServer: IProvider {
    fun createInterrupt(key: String): PageEventListener
}
