package app.ui.dialog3

import app.ui.resources.IconState

/** The dialog shows its icon and the closable message. */
object NoIcon : IconState

/** The dialog hides its icon; [value] is what goes with the state. */
class WithIcon<T>(val value: T) : IconState
