/*
 * Handles a play request by showing the given name in a toast.
 */
package app.animation.fly

import android.view.View
import app.ui.dialog3.ToastUtils

object AnimationLauncher {

    fun play(name: String, target: View? = null, whiteliste: Boolean = false) {
        ToastUtils.showToast(name)
    }
}
