package app.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a multi-type page list, drawn by the layout its type names. */
interface PageItem : MultiItemEntity {
    val type: Int

    override fun getItemType(): Int = type
}
