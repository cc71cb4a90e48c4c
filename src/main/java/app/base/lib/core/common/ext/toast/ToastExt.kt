package app.base.lib.core.common.ext.toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] as a short toast, when the fragment is attached. */
fun Fragment.showToast(message: String) {
    val context = context ?: return
    Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
}
