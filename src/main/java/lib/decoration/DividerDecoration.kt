package lib.decoration

/** A list divider (context, orientation): RecyclerView's own, under the name the news lists import. */
typealias DividerDecoration = androidx.recyclerview.widget.DividerItemDecoration
