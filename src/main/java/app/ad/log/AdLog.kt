/*
 * Writes message to the Android debug log under tag.
 */
package app.ad.log

import android.util.Log

/** 广告模块的调试日志 */
fun debug(tag: String, message: String) {
    Log.d(tag, message)
}
