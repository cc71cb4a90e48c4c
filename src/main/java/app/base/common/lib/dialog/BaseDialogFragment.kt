package app.base.common.lib.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * The bottom binding dialog: the view from [createView], as wide as the screen and [getPeekHeight]
 * high at the bottom; [result] is handed to `showForResult`'s subscriber when the dialog closes.
 */
abstract class BaseDialogFragment : app.base.lib.common.dialog.BaseDialogFragment() {

    @set:JvmName("putResult")
    var result: Int = 0
        set(value) {
            field = value
            setResult(value)
        }

    open fun getPeekHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createView(inflater, container)

    override fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun dialogHeight(): Int = getPeekHeight()

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }
}
