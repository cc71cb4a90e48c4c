package app.base.common.lib.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * The bottom binding dialog with its view from [createView]; [result] is handed to `showForResult`'s
 * subscriber when the dialog closes.
 */
abstract class BaseDialogFragment : app.base.ui.dialog.bottom.BaseDialogFragment() {

    @set:JvmName("putResult")
    var result: Int = 0
        set(value) {
            field = value
            setResult(value)
        }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createView(inflater, container)
}
