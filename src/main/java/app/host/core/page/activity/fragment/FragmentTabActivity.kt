package app.host.core.page.activity.fragment

/** The activity that hosts tab pages, under the name the tabs manager gives it. */
typealias FragmentTabActivity = app.base.common.core.ui.page.FragmentTabActivity
