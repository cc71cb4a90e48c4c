package app.common.library.core.animation.engine

/** What an animator's event carries for a watcher of its values: an AnimEvent, seen as a value. */
interface AnimationValue {
    /** Whether the event carries an animated value. */
    val hasValue: Boolean

    /** The animated value, formatted. */
    val value: String?
}
