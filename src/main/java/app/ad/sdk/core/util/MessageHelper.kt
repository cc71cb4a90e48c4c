package app.ad.sdk.core.util

import android.view.View
import android.widget.Toast

/** Shows a short message over the page that holds [anchor]. */
object MessageHelper {
    fun showMessage(message: String, anchor: View) {
        Toast.makeText(anchor.context, message, Toast.LENGTH_SHORT).show()
    }
}
