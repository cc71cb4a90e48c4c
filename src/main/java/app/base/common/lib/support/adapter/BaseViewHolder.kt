package app.base.common.lib.support.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row holder that binds one item into its [binding]. */
abstract class BaseViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T, position: Int)
}
