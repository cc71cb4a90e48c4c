/*
 * Only the first request passed to oOo00ooO is kept; later calls leave it unchanged.
 */
package o00OOooo.oooo0O0o

import android.content.Context

/**
 * 以启动请求初始化：保存 Context 与请求，只初始化一次。
 */
object oO0Oo0o0_2 {
    var request: oooOOoOo? = null
        private set

    @JvmStatic
    fun oOo00ooO(context: Context, request: oooOOoOo) {
        if (this.request == null) this.request = request
    }
}
