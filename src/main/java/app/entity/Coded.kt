package app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** An entry whose code tells its kind of row (its item type in a multi-type list). */
interface Coded : MultiItemEntity {
    val code: Int

    override fun getItemType(): Int = code
}
