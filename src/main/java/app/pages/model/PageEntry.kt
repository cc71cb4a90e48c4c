package app.pages.model

import app.adapter.PageItem

/**
 * Page entry item VO
 * @param type Item type: 0=date header, 1=regular item, 2=divider
 * @param label Display label
 * @param value Display value (e.g. timestamp)
 */
data class PageEntry(
    override val type: Int,
    val label: String,
    val value: String
) : PageItem
