package app.common.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * The binding dialog under the names its dialogs use: the view from [createBinding], the height from
 * [dialogHeight], and [reportResult] for the result handed to `showForResult`'s subscriber on dismiss.
 */
abstract class BaseDialogFragment : app.base.lib.common.dialog.BaseDialogFragment() {

    open val dialogHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    override fun dialogHeight(): Int = dialogHeight

    fun reportResult(code: Int) = setResult(code)
}
