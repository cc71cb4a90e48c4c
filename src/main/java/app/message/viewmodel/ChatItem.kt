package app.message.viewmodel

/** An item of the chat lists (a [ListItemModel] or a [MessageViewModel]) under the name the chat list view model uses. */
typealias ChatItem = app.widget.recycler.adapter.base.entity.MultiItemEntity
