/*
 * Shows a short toast from a fragment.
 */
package app.scaffold.core.base.common.ui.toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] briefly. */
fun Fragment.showToast(message: String) {
    // Returns without showing anything while the fragment has no context.
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
