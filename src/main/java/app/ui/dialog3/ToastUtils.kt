/*
 * Shows short toasts without a caller context: each function takes the application context from
 * AppContext and passes it, the text or resource id, Toast.LENGTH_SHORT and true to a different
 * o0OOoo_2 method, then calls show() on its result. ToastUtils forwards to them.
 */
package app.ui.dialog3

import android.widget.Toast
import androidx.annotation.StringRes
import app.common.context.AppContextHolder.AppContext
import app.codec.StringDecoder
import oO0OOOoO.o00OOO0.o00OOO0.o0OOoo_2

internal fun showToast(msg: String) {
    o0OOoo_2.oooOOoOo(AppContext.get(), msg, Toast.LENGTH_SHORT, true).show()
}

/**
 * msg为null时显示默认文案
 */
internal fun showToastOrDefault(msg: String?) {
    o0OOoo_2.OOOO0O0(
        AppContext.get(),
        msg ?: StringDecoder.decode(byteArrayOf(), 161),
        Toast.LENGTH_SHORT,
        true
    ).show()
}

internal fun showToast(@StringRes res: Int) {
    o0OOoo_2.o000Oooo(AppContext.get(), res, Toast.LENGTH_SHORT, true).show()
}

internal fun showMessage(msg: String) {
    o0OOoo_2.o0OOoo(AppContext.get(), msg, Toast.LENGTH_SHORT, true).show()
}

/** The object form the callers use (`ToastUtils.showToast(...)`) for the functions above. */
object ToastUtils {
    fun showToast(msg: String) = app.ui.dialog3.showToast(msg)

    fun showToastOrDefault(msg: String?) = app.ui.dialog3.showToastOrDefault(msg)

    /**
     * Calls the Int overload of showToast, which passes a resource id rather than text.
     */
    fun showToastRes(@StringRes res: Int) = app.ui.dialog3.showToast(res)

    fun showMessage(msg: String) = app.ui.dialog3.showMessage(msg)
}
