/*
 * Focuses the view first and then asks the input method manager to show the keyboard for it.
 */
package app.android.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for a view. */
object KeyboardUtils {
    fun showKeyboard(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks the request as not an explicit user action, so the system may
        // decline it.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
