/*
 * Single process-wide holder of a mutable float state.
 */
package app.chat.viewmodel

import common.state.MutableState

/**
 * 持有一个全局的浮点数状态。
 */
object AdManagerHolder {

    val floatData: MutableState<Float> = MutableState()

}
