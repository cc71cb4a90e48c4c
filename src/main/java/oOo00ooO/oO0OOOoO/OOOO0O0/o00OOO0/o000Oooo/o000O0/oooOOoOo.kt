/*
 * ooOO0o0o makes a new o000Oooo on each call; its methods pass the stored tag and the message to
 * Log.e and Log.d.
 */
package oOo00ooO.oO0OOOoO.OOOO0O0.o00OOO0.o000Oooo.o000O0

import android.util.Log

/** 带标签的日志：ooOO0o0o 取标签的日志器，其 oooOOoOo 记错误，o000O0 记调试信息 */
object oooOOoOo {

    class o000Oooo internal constructor(private val tag: String) {
        fun oooOOoOo(message: String) = Log.e(tag, message)

        fun o000O0(message: String) = Log.d(tag, message)
    }

    fun ooOO0o0o(tag: String): o000Oooo = o000Oooo(tag)
}
