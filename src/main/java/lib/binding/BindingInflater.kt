/*
 * Static wrappers over DataBindingUtil for inflating layouts and reading the default component.
 */
package lib.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-bound layout: DataBindingUtil under the name some callers import. */
object BindingInflater {
    /**
     * T comes from the caller's expected type, so it must match the layout's generated binding
     * class.
     */
    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)

    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = DataBindingUtil.getDefaultComponent()
}
