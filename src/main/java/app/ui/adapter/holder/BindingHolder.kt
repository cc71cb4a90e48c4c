/*
 * Data-binding holder: subclasses set variables in bindData, then bind applies them immediately.
 */
package app.ui.adapter.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

abstract class BindingHolder<T, DB : ViewDataBinding>(view: View) : BaseHolder<T>(view) {

    /**
     * Throws if the view is not a data-binding layout root.
     */
    val binding: DB = DataBindingUtil.bind<DB>(view)!!

    override fun bind(data: T) {
        bindData(data)
        binding.executePendingBindings()
    }

    abstract fun bindData(data: T)
}
