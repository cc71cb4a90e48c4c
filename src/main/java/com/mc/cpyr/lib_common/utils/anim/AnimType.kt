/*
 * Names the kind of animation a caller asks for.
 */
package com.mc.cpyr.lib_common.utils.anim

/**
 * 动画种类：缩放、旋转、数值、平移
 */
enum class AnimType {
    ZOOM,
    ROTATION,
    VALUE,
    TRANSLATE
}
