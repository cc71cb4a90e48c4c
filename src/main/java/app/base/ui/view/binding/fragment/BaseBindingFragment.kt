package app.base.ui.view.binding.fragment

/** The binding page under this package's names: the two-argument [onCreateView], [onViewReady]. */
typealias BaseBindingFragment<T> = com.framework.core.app.base.ui.BaseBindingFragment<T>
