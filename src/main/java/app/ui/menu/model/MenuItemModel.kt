/*
 * One menu entry: icon, title, optional subtitle, tap action.
 */
package app.ui.menu.model

data class MenuItemModel(
    val iconRes: Int,
    val title: String,
    val subtitle: String?,
    val action: Runnable
)
