/*
 * Handles taps on the ad image by either opening the popup or ending its flow, depending on
 * whether the popup reports itself loaded.
 */
package app.startup.ui

import android.view.View
import android.widget.ImageView

import app.codec.StringDecoder
import app.codec.TextDecoder
import app.log.Logger
import app.startup.popup.AdLoadingFragmentHolder
import app.text.TextTable

class AdCloseClickListener(private val viewModel: AdLoadingFragmentHolder, private val view: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!viewModel.isLoaded()) {
            Logger.logEvent(StringDecoder.decode(byteArrayOf(), 167), TextTable.closeClickEvent())
            viewModel.showAd(view, 2, 0)
            // The image stays disabled until AdDismissListener re-enables it after the popup
            // closes.
            view.isEnabled = false
        } else {
            Logger.logEvent(TextDecoder.decode(byteArrayOf(), 219), TextTable.popupCloseEvent())
            viewModel.finishFlow()
        }
    }
}
