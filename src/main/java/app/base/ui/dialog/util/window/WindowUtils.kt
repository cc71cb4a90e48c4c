package app.base.ui.dialog.util.window

/** The screen's size, under the package the bottom dialogs import. */
typealias WindowUtils = app.base.lib.common.core.util.WindowUtils
