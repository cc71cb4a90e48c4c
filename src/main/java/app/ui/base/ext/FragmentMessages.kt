package app.ui.base.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a short message over the page. */
fun Fragment.showMessage(message: CharSequence) {
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
