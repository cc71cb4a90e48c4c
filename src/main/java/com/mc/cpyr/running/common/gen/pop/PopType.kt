/*
 * Popup kinds; ANSWER uses one name for event and gold type.
 */
package com.mc.cpyr.running.common.gen.pop

/**
 * 弹窗类型：[value] 用于弹窗事件名，[goldType] 是奖励弹窗的金币类型
 */
enum class PopType(val value: String, val goldType: String) {
    EMPTY("", ""),
    ANSWER("answer", "answer")
}
