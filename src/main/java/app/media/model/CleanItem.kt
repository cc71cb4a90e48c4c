package app.media.model

/** A file a clean scene may delete: [id] is its size in bytes, [path] where it is. */
class CleanItem(val id: Long, val path: String)
