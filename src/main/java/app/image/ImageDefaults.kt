package app.image

/** The image shown while an image loads, and when it fails to load. */
object ImageDefaults {

    val DEFAULT_RES: Int = app.main.R.drawable.image_default
}
