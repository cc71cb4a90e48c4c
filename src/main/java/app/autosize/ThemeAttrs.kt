package app.autosize

/** The theme attributes the app reads. */
object ThemeAttrs {
    @JvmField
    val THEME_COLOR: Int = androidx.appcompat.R.attr.colorPrimary
}
