/*
 * Helpers for dialogs and views: lockDialog stops a DialogFragment's dialog closing by cancel,
 * outside touch or back key; animateZoom starts a ZOOM animator from AnimatorFactory bound to a
 * lifecycle owner; hide uses GONE, so the view leaves layout. ViewUtils forwards lockDialog, and
 * animateZoom with defaults only.
 */
package app.ui.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import animation.engine.AnimatorFactory
import com.mc.cpyr.lib_common.utils.anim.AnimType

/**
 * 禁止弹窗自动关闭
 */
internal fun DialogFragment.lockDialog() {
    // If the fragment has no dialog yet, every safe call skips and nothing is locked.
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
        when (keyCode) {
            // Returning true consumes back key events so they cannot dismiss the dialog; other
            // keys pass on.
            KeyEvent.KEYCODE_BACK -> return@OnKeyListener true
            else -> false
        }
    })
}

/**
 * 缩放动画
 */
fun View.animateZoom(
    lifecycleOwner: LifecycleOwner,
    minValue: Float = 1f,
    maxValue: Float = 1.1f,
    duration: Long = 1000,
) {
    val animator = AnimatorFactory().createAnimator(lifecycleOwner, AnimType.ZOOM) { it }
    animator.start(this, duration, minValue, maxValue, minValue)
}

fun <T : View> T.show() {
    this.visibility = View.VISIBLE
}

fun <T : View> T.hide() {
    this.visibility = View.GONE
}

/** The object form the callers use (`ViewUtils.lockDialog(dialog)`) for the functions above. */
object ViewUtils {
    fun lockDialog(dialog: DialogFragment) = dialog.lockDialog()

    fun animateZoom(view: View, lifecycleOwner: LifecycleOwner) = view.animateZoom(lifecycleOwner)
}
