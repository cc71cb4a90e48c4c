package app.ui.dialog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.dialog.listener.ClickListener
import app.ui.dialog.listener.DialogListener
import com.dn.cxs.step.guide.LuckyComponent

/** Sets up a guide bubble over a target view; [build] makes the [LuckyDialog] for a page. */
class LuckyDialogBuilder {
    private var target: View? = null
    private var dialogId = View.NO_ID
    private var bottomMargin = 0
    private var cancelable = true
    private var canceledOnTouchOutside = false
    private var component: LuckyComponent? = null
    private var clickListener: ClickListener? = null
    private var listener: DialogListener? = null

    fun setTarget(view: View) = apply { target = view }

    fun setDialogId(id: Int) = apply { dialogId = id }

    /** The gap between the bubble and the top of the target, in pixels. */
    fun setBottomMargin(margin: Int) = apply { bottomMargin = margin }

    fun setCancelable(value: Boolean) = apply { cancelable = value }

    fun setCanceledOnTouchOutside(value: Boolean) = apply { canceledOnTouchOutside = value }

    fun setComponent(value: LuckyComponent) = apply { component = value }

    fun setClickListener(value: ClickListener) = apply { clickListener = value }

    fun setListener(value: DialogListener) = apply { listener = value }

    fun build(host: LifecycleOwner): LuckyDialog = LuckyDialog(
        host, requireNotNull(target), dialogId, bottomMargin, cancelable, canceledOnTouchOutside,
        requireNotNull(component), clickListener, listener
    )
}
