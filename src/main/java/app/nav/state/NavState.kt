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

    /** The page's margins (left, top, right, bottom), set by its flow. */
    val range = IntArray(4)

    /** Whether the flow asked for the page to be reloaded when shown. */
    var refreshing: Boolean = false
        private set

    var selected: Boolean = false
    var loaded: Boolean = false
    /** Whether the flow shows the page at once. */
    var visible: Boolean = false
    /** The page's gravity in its container. */
    var position: Int = 0
    var startIndex: Int = 0
    var endIndex: Int = 0
    var depth: Int = 0
    var offset: Int = 0

    fun setRange(left: Int, top: Int, right: Int, bottom: Int) {
        range[0] = left
        range[1] = top
        range[2] = right
        range[3] = bottom
    }

    fun refresh(refresh: Boolean) {
        refreshing = refresh
    }

    companion object {
        /** The keys a flow's page reads its arguments under. */
        val keys = NavKeys

        val tagPrimary = StringDecoder.decode(byteArrayOf(), 0x67)
        val tagSecondary = StringDecoder.decode(byteArrayOf(), 0x8B)
    }
}

/** Argument keys of a flow's page. */
object NavKeys {
    /** The key of the page's FlowPath. */
    fun getPathKey(): String = "flow_path"
}
