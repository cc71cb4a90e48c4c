/*
 * Shows a short toast with the failure message.
 */
package lib.common.kit.core.ui.widget.toast

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Tells the user that something failed. */
object ErrorNotifier {

    fun showError(fragment: Fragment, message: String) {
        // A detached page has no context, so nothing shows instead of a crash.
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
