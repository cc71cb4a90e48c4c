package com.tz.scenes.impl.common

/** The scenes, by the type name their logs and events carry. */
enum class ScenesEnum(val type: String) {
    TA("ta")
}
