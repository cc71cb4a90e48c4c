package app.widget.view.click

import android.view.View
import app.sdk.init.onDebouncedClick

/** Click actions of the step reward slots: one click per half second reaches the action. */
object AdEventChannel {

    fun setClickAction(view: View, action: (View) -> Unit) = view.onDebouncedClick(action)
}
