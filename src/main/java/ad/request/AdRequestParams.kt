package ad.request

/** The page a tab's news channel is opened from: the activity that hosts the tabs (TabFragmentHelper hands it). */
typealias AdRequestParams = androidx.fragment.app.FragmentActivity
