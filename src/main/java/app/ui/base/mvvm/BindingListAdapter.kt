/*
 * Binds list items through data binding; every holder must be a BindingViewHolder, which takes its
 * binding from the row view when it is created.
 */
package app.ui.base.mvvm

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseListAdapter
import androidx.databinding.DataBindingUtil

abstract class BindingListAdapter<T> : BaseListAdapter<T, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val bindingHolder = holder as BindingViewHolder<T, *>
        bindingHolder.bind(item)
        // Applies the bindings now rather than on the next frame, so the row is measured with the
        // new item's data.
        bindingHolder.binding.executePendingBindings()
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding> : RecyclerView.ViewHolder {
        constructor(view: View) : super(view) {
            binding = DataBindingUtil.bind(view)!!
        }

        val binding: DB

        abstract fun bind(item: T)
    }
}
