package app.award

/** The looks of a list row's icon: a candidate word chosen or not, a grid cell open or filled. */
enum class IconStyle {
    SELECTED,
    NORMAL,
    ENABLED,
    DISABLED,
}
