package app.analytics.lifecycle

/**
 * 广告页面的主题
 */
object AdThemes {
    /** 透明全屏对话框 */
    val DIALOG_THEME: Int get() = R.style.AdDialogTheme
}
