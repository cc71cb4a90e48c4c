/*
 * View holder whose bind BaseAdapter calls once for each item it shows.
 */
package app.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(data: T)
}
