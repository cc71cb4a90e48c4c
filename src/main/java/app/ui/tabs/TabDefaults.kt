package app.ui.tabs

/** Tab 的默认样式值。 */
object TabDefaults {
    /** 未选中 Tab 文字的默认颜色（灰） */
    const val DEFAULT_COLOR: Int = 0xFF666666.toInt()
}
