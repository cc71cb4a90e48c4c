package sdk.framework.core.kit.ui.page

/** The page host Activity under the name these callers import. */
typealias FragmentTabActivity = app.web.page.FragmentTabActivity
