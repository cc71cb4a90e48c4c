package app.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.dialog.listener.ClickListener
import app.ui.dialog.listener.DialogListener
import com.dn.cxs.step.guide.LuckyComponent

/**
 * A guide bubble shown just above its target view. A tap on it goes to the click listener (true
 * closes it); a tap outside closes it when so set; the back key closes it only when it is
 * cancelable. It closes with its page.
 */
class LuckyDialog internal constructor(
    private val host: LifecycleOwner,
    private val target: View,
    private val dialogId: Int,
    private val bottomMargin: Int,
    private val cancelable: Boolean,
    private val canceledOnTouchOutside: Boolean,
    private val component: LuckyComponent,
    private val clickListener: ClickListener?,
    private val listener: DialogListener?
) {
    private var popup: PopupWindow? = null

    private val hostObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            dismiss()
        }
    }

    val isShowing: Boolean
        get() = popup?.isShowing == true

    fun show(activity: Activity) {
        if (popup != null || activity.isFinishing) return
        val content = component.createView(activity)
        content.id = dialogId
        content.setOnClickListener { view ->
            if (clickListener?.onClick(view) != false) dismiss()
        }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable)
        window.setBackgroundDrawable(ColorDrawable(0))
        window.isOutsideTouchable = canceledOnTouchOutside
        window.setOnDismissListener {
            popup = null
            host.lifecycle.removeObserver(hostObserver)
            listener?.onDismiss()
        }
        popup = window
        host.lifecycle.addObserver(hostObserver)
        window.showAsDropDown(target, 0, -(target.height + content.measuredHeight + bottomMargin))
        listener?.onShow()
    }

    fun dismiss() {
        popup?.dismiss()
    }
}
