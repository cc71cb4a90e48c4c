package app.ui.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseItemAdapter
import o00OOooo.o00o0OOO.o000O0_2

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

        val binding: DB = o000O0_2.o00OOO0<DB>(itemView)!!

        abstract fun bind(item: T)
    }
}
