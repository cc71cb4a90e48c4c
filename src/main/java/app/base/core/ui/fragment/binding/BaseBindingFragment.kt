package app.base.core.ui.fragment.binding

/** The binding page under this package's names: [inflateBinding], [initViews], [fragmentScope]. */
typealias BaseBindingFragment<T> = com.framework.core.app.base.ui.BaseBindingFragment<T>
