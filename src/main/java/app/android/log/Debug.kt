package app.android.log

import app.android.util.NameProvider

/** Writes a debug line under the app's label. */
fun debug(category: String, message: String) = NameProvider.debug(category, message)
