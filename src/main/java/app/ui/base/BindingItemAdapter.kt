/*
 * Base adapter whose holders wrap a data binding. Each bind hands the item to the holder, then
 * flushes pending bindings at once.
 */
package app.ui.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseItemAdapter
import androidx.databinding.DataBindingUtil

/**
 * 适用于数据绑定的适配器
 */
abstract class BindingItemAdapter<T> : BaseItemAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).let {
            it.bind(item)
            it.binding.executePendingBindings()
        }
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The item view's layout must be a data binding layout, or !! throws.
         */
        val binding: DB = DataBindingUtil.bind<DB>(itemView)!!

        abstract fun bind(item: T)
    }
}
