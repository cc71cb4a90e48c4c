package app.library.ui.base.fragment.binding

/** The binding page under this package's names: [createBinding], the argumentless [onViewCreated], [viewScope]. */
typealias BaseBindingFragment<T> = com.framework.core.app.base.ui.BaseBindingFragment<T>
