package app.ui.menu.state

/**
 * 切换状态。
 *
 * @property enabled 是否开启。
 * @property visible 是否显示。
 */
data class ToggleState(
    /** 是否开启 */
    var enabled: Boolean,
    /** 是否显示 */
    var visible: Boolean
)
