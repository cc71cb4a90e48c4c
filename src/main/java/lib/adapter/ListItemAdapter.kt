package lib.adapter

/** The multi-type list adapter under the name the news lists import. */
typealias ListItemAdapter = app.multitype.DelegateAdapter
