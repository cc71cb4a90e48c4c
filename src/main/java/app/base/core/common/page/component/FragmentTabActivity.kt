package app.base.core.common.page.component

/** The page host Activity under the name these callers import. */
typealias FragmentTabActivity = app.web.page.FragmentTabActivity
