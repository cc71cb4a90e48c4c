package app.common.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A short tip in a popup under a view (the money-task dialog's word when its ad fails); a touch outside closes it. */
object TipPopup {
    fun show(text: String, anchor: View): PopupWindow {
        val padding = (8 * anchor.resources.displayMetrics.density).toInt()
        val tip = TextView(anchor.context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
            setPadding(padding, padding, padding, padding)
        }
        return PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }
}
