package app.base

import java.io.Serializable

/** Base of the app's JSON entities. */
open class BaseEntity : Serializable
