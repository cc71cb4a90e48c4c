package app.base.ui.core.page.fragment

/** A routed page fragment under the name the red-packet web dialog imports. */
typealias BaseFragment = app.framework.android.core.base.page.WebPage
