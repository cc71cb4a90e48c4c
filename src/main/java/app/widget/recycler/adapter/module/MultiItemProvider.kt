package app.widget.recycler.adapter.module

/** Marks an adapter whose rows come in several item types (each with its own layout). */
interface MultiItemProvider
