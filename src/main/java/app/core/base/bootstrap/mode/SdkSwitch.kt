/*
 * A lazily made singleton whose switch asks DebugFileManager again on every call and caches
 * nothing.
 */
package app.core.base.bootstrap.mode

import app.bootstrap.DebugFileManager

/**
 * SDK 启动方式开关：调试时打开（完整启动）。
 */
class SdkSwitch private constructor() {

    companion object {
        private val lazyInstance: SdkSwitch by lazy { SdkSwitch() }

        @JvmStatic
        fun getInstance(): SdkSwitch = lazyInstance
    }

    fun isEnabled(): Boolean = DebugFileManager.isDebugEnabled()
}
