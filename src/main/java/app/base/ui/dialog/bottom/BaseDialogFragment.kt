package app.base.ui.dialog.bottom

import android.view.Gravity
import android.view.ViewGroup

/** A binding dialog at the bottom of the screen, as wide as the screen and [getPeekHeight] high. */
abstract class BaseDialogFragment : app.base.lib.common.dialog.BaseDialogFragment() {

    open fun getPeekHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun dialogHeight(): Int = getPeekHeight()

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }
}
