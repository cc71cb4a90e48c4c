/*
 * Hosts ads in an Activity's content view and remembers the last shown target, so canShow accepts
 * only that same target; close does nothing.
 */
package ads.container.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.host.AdHostContainer

class ActivityHost(
    override val activity: Activity
) : AdHostContainer {
    private var target: Any? = null

    override val parent: ViewGroup?
        get() {
            // Null if the content view is missing or is not a ViewGroup.
            val c = activity.findViewById<View>(android.R.id.content)
            return c as? ViewGroup
        }

    override fun onAdShown(target: Any) {
        this.target = target
    }

    override fun canShow(target: Any): Boolean = this.target == target
    override fun close() {
    }
}
