package app.core.util.toast

import android.content.Context
import android.widget.Toast

/** Short toasts from a context. */
object ToastUtils {

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
