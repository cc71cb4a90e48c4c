package app.popup.common.text.mapping

/** The name an ad slot is asked under: the configured name, none when it is empty. */
fun String.lookup(): String? = ifEmpty { null }
