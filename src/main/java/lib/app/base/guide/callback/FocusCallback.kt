package lib.app.base.guide.callback

import android.view.View

/** Told when the guide's target is swiped; true when it handled it. */
interface FocusCallback {
    fun onFocus(view: View, hasFocus: Boolean): Boolean
}
