package app.common.view.base.fragment.binding

/** The binding page under this package's names: [createBinding], [onViewShown] (each time the page comes to the front). */
typealias BaseBindingFragment<T> = com.framework.core.app.base.ui.BaseBindingFragment<T>
