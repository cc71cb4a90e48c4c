/*
 * Shows a short toast using the context that AppContext.get returns.
 */
package app.base.toast

import android.widget.Toast
import app.base.AppContext

/**
 * 短时提示
 */
object ToastUtil {

    fun show(message: String) {
        Toast.makeText(AppContext.get(), message, Toast.LENGTH_SHORT).show()
    }
}
