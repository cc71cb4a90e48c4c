package app.ui.menu.state

/**
 * 切换状态。
 *
 * @property isEnabled 是否开启。
 * @property isVisible 是否显示。
 */
data class ToggleState(
    /** 是否开启 */
    var isEnabled: Boolean,
    /** 是否显示 */
    var isVisible: Boolean
)
