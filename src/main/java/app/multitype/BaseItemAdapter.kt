/*
 * Adapts ItemBinder to layout inflation: the context-based create call builds a LayoutInflater and
 * hands it to the subclass, and binding an item forwards to onBindViewHolder.
 */
package app.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 以[LayoutInflater]创建holder的[ItemBinder]
 */
abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder> : ItemBinder<T, VH>() {

    /** 已关联的[DelegateAdapter] */
    val delegateAdapter: DelegateAdapter
        get() = getRegistry()


    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)

    /**
     * A LayoutInflater is looked up from the given context on each holder creation;
     * DelegateAdapter passes the parent's context.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH =
        onCreateViewHolder(LayoutInflater.from(context), parent)

    override fun onBindItem(holder: VH, item: T) = onBindViewHolder(holder, item)

}
