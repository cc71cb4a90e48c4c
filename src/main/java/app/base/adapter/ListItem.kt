package app.base.adapter

/** A multi-type list item under the name these callers import. */
typealias ListItem = app.widget.recycler.adapter.base.entity.MultiItemEntity
