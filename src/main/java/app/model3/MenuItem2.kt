/*
 * Holds the text and drawable icon shown by one menu row.
 */
package app.model3

import androidx.annotation.DrawableRes

data class MenuItem2(
    val title: String,
    val subtitle: String,
    @DrawableRes val iconRes: Int
)
