package app.ui.navigation

/** The manager of an activity's or fragment's fragments: androidx's FragmentManager under the name the callers use. */
typealias WindowUtils = androidx.fragment.app.FragmentManager
