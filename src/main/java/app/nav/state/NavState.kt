package app.nav.state

import androidx.fragment.app.Fragment
import app.codec.StringDecoder

class NavState(
    val title: String,
    val subtitle: String,
    val fragment: Fragment,
) {
    var enterAnim: Int = 0
    var popExitAnim: Int = 0
    var addToBackStack: Boolean = false
    var allowStateLoss: Boolean = false
    var transition: Int = 0
    var exitAnim: Int = 0
    var transitionStyle: Int = 0
    var containerId: Int = 0
    var hideCurrent: Boolean = false
    var popEnterAnim: Int = 0

    fun setAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        enterAnim = enter
        exitAnim = exit
        popEnterAnim = popEnter
        popExitAnim = popExit
    }

    // No-op: the flag is not stored.
    fun setAnimated(animated: Boolean) {}

    companion object {
        val tagPrimary = StringDecoder.decode(byteArrayOf(), 0x67)
        val tagSecondary = StringDecoder.decode(byteArrayOf(), 0x8B)
    }
}
