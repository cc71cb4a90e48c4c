/*
 * Declares a routed provider contract that reports whether it is available and hands out a
 * DoneCallback configuration.
 */
package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.file.open.DoneCallback

interface KL : IProvider {
    /**
     * 是否可用
     * return true = 可用
     */
    fun isAvailable(): Boolean

    fun getConfig(): DoneCallback
}
