package app.main.scenes.impl.ui.lock.charge.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The charging page's popup menu. Built with [prepare] (its layout), [setViewBinder] (binds the menu's
 * views once) and [start]; [pulse] shows it at an anchor, [play] closes it, [isPlaying] tells whether it shows.
 */
class ChargeController private constructor() {
    private var busy = false
    private var active = false
    private var content: View? = null
    private var viewBinder: ((View, ChargeController) -> Unit)? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var popup: PopupWindow? = null

    /** A busy menu takes the focus (keys and back go to it). */
    fun setBusy(busy: Boolean) = apply { this.busy = busy }

    fun prepare(context: Context, layoutRes: Int) = apply {
        content = LayoutInflater.from(context).inflate(layoutRes, null)
    }

    /** An active menu closes on a touch outside it. */
    fun setActive(active: Boolean) = apply { this.active = active }

    fun setViewBinder(binder: (View, ChargeController) -> Unit) = apply { viewBinder = binder }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) = apply { dismissListener = listener }

    fun start() = apply {
        val view = content ?: return@apply
        popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, busy).apply {
            isOutsideTouchable = active
            setOnDismissListener(dismissListener)
        }
        viewBinder?.invoke(view, this)
    }

    fun isPlaying(): Boolean = popup?.isShowing == true

    fun pulse(anchor: View, xOffset: Int, yOffset: Int) {
        popup?.showAsDropDown(anchor, xOffset, yOffset)
    }

    fun play() {
        popup?.dismiss()
    }

    companion object {
        fun create() = ChargeController()
    }
}
