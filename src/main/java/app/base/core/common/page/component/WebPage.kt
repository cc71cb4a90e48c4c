package app.base.core.common.page.component

/** A routed page fragment under the name these callers import. */
typealias WebPage = app.framework.android.core.base.page.WebPage
