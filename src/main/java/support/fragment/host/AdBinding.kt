package support.fragment.host

/** The fragment manager a page hosts its child fragments in, under the name its callers import. */
typealias AdBinding = androidx.fragment.app.FragmentManager
