/*
 * Inflates one fixed layout per item, wraps it in a holder made by the subclass, and binds data
 * through that holder. Click callbacks are wired when each holder is created. Handlers react to
 * taps on child views whose ids are in childIds, while listeners react to taps on the whole item
 * view. Because this wiring happens only in onCreateViewHolder, handlers, listeners and childIds
 * must be set before the first holder is created, and later changes reach only holders created
 * afterwards.
 */
package app.ui.adapter.impl

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.multitype.BaseItemAdapter
import app.ui.adapter.ItemClickHandler
import app.ui.adapter.ItemClickListener
import app.ui.adapter.ItemLongClickHandler
import app.ui.adapter.ItemLongClickListener
import app.ui.adapter.holder.BaseHolder
import app.view.findById

abstract class BaseAdapter<T, VH : BaseHolder<T>>(val layoutRes: Int) :
    BaseItemAdapter<T, VH>() {

    /**
     * Acts only through childIds, so with an empty set it wires nothing.
     */
    var clickHandler: ItemClickHandler? = null
    var longClickHandler: ItemLongClickHandler? = null

    var itemClickListener: ItemClickListener? = null
    var itemLongClickListener: ItemLongClickListener? = null

    /**
     * Ids looked up inside each item view; an id not found there is skipped.
     */
    val childIds = mutableSetOf<Int>()

    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    abstract fun createHolder(view: View): VH

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 153),
            ByteStringDecryptor.decode(byteArrayOf(), 53)
        )
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val itemView = inflater.inflate(layoutRes, parent, false)
        return createHolder(itemView).also {
            attachListeners(it)
        }
    }

    override fun onBindViewHolder(holder: VH, data: T) {
        holder.bind(data)
    }

    // Child views listed in childIds get the handler callbacks, the item view gets the listener callbacks.
    fun attachListeners(holder: VH) {
        clickHandler?.let { handler ->
            for (childId in childIds) {
                val child = findById<View>(holder.itemView, childId)
                child?.apply {
                    if (!isClickable) {
                        isClickable = true
                    }
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Position is read at click time because holders are reused; it can be
                            // RecyclerView.NO_POSITION after the item is removed.
                            handler.onItemClick(delegateAdapter, v, holder.adapterPosition)
                        }
                    })
                }
            }
        }

        // Both handlers loop over the same childIds, so each found child gets both kinds of wiring
        // when both are set.
        longClickHandler?.let { listener ->
            for (childId in childIds) {
                val child = findById<View>(holder.itemView, childId)
                child?.apply {
                    if (!isClickable) {
                        isClickable = true
                    }
                    setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(v: View): Boolean {
                            return listener.onItemLongClick(
                                delegateAdapter,
                                v,
                                holder.adapterPosition
                            )
                        }
                    })
                }
            }
        }

        // Independent of childIds; a child with its own click listener takes its tap, so this
        // listener does not fire for it.
        itemClickListener?.let {
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    it.onItemClick(delegateAdapter, v, holder.adapterPosition)
                }
            })
        }

        itemLongClickListener?.let {
            holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    return it.onItemLongClick(delegateAdapter, v, holder.adapterPosition)
                }
            })
        }
    }
}
