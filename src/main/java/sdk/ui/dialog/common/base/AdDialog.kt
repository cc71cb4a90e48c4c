package sdk.ui.dialog.common.base

/** A dialog that the ad layer shows over a page (the live wallpaper shows it in preview). */
interface AdDialog {
    fun show()
    fun dismiss()
}
