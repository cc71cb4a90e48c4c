package app.base.common.core.framework.arch.viewmodel

/** The app's base view-model under the name the link-text view-model imports. */
typealias BaseViewModel = app.base.viewmodel.BaseViewModel
