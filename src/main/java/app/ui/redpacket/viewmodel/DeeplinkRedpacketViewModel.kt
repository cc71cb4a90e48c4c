package app.ui.redpacket.viewmodel

import androidx.lifecycle.ViewModel

/** The deep-link red packet the activity shows: its animation and the link its button opens. */
class DeeplinkRedpacketViewModel : ViewModel() {

    var deeplink: Deeplink? = null

    class Deeplink(val url: String, val animation: RedpacketAnimation)
}
