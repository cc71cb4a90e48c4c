package app.ui.base

/** The ad page activity that hosts the battery page. */
typealias AdActivity = com.vellafen.api.biz.ad.AdActivity
