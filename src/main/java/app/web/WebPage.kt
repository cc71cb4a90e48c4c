package app.web

/** A routed page fragment under the name these callers import. */
typealias WebPage = app.framework.android.core.base.page.WebPage
