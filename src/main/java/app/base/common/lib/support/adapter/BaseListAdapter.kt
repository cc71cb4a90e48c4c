package app.base.common.lib.support.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a fixed list of items, with the context's inflater at hand. */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T>(
    private val context: Context,
    private val items: List<T>?,
) : RecyclerView.Adapter<VH>() {

    fun layoutInflater(): LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = items?.getOrNull(position)

    override fun getItemCount(): Int = items?.size ?: 0
}
