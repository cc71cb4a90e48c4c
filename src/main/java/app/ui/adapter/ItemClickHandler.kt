/*
 * Receives clicks on an item's registered child views, with the item's position.
 */
package app.ui.adapter

import android.view.View
import app.multitype.DelegateAdapter

interface ItemClickHandler {

    fun onItemClick(
        adapter: DelegateAdapter,
        view: View,
        position: Int
    )
}
