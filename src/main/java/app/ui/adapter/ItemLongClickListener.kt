/*
 * Receives long clicks on a whole item view; the returned Boolean decides consumption.
 */
package app.ui.adapter

import android.view.View
import app.multitype.DelegateAdapter

interface ItemLongClickListener {

    fun onItemLongClick(
        adapter: DelegateAdapter,
        view: View,
        position: Int
    ): Boolean
}
