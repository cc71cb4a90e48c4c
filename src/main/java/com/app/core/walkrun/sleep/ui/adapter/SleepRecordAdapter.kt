/*
 * Binds search entries into a multi-type list and picks a layout from each entry's item type. Type
 * 0 shows only the url, and type 1 shows the title and the url. Type 2 registers a layout, but
 * convert sets no views for it.
 */
package com.app.core.walkrun.sleep.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.steps.bean.SearchEntry

import com.app.core.walkrun.sleep.ViewIds
import com.app.core.walkrun.sleep.ItemType

class SleepRecordAdapter : BaseMultiItemQuickAdapter<SearchEntry, BaseViewHolder>() {
    init {
        addItemType(0, ItemType.prefixPath)
        addItemType(1, ItemType.scanDocument)
        addItemType(2, ItemType.other)
    }
    override fun convert(helper: BaseViewHolder, item: SearchEntry) {
        when (helper.itemViewType) {
            0 -> {
                helper.setText(ViewIds.urlLabel, item.url)
            }
            1 -> {
                helper.setText(ViewIds.titleText, item.title)
                helper.setText(ViewIds.urlText, item.url)
            }
        }
    }
}
