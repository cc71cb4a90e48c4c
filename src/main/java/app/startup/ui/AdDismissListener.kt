/*
 * When the popup closes, this logs an event and re-enables the ad image 200 ms later, undoing the
 * disable done by AdCloseClickListener.
 */
package app.startup.ui

import android.widget.ImageView
import android.widget.PopupWindow

import app.codec.StringDecoder
import app.log.Logger
import app.text.TextTable

class AdDismissListener(private val view: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        Logger.logEvent(StringDecoder.decode(byteArrayOf(), 250), TextTable.popupDismissEvent())
        view.postDelayed({
            view.isEnabled = true
        }, 200L)
    }
}
