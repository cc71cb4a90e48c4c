package app.common.adapter

/** A multi-type list item under the name these callers import. */
typealias MultiTypeEntity = app.widget.recycler.adapter.base.entity.MultiItemEntity
