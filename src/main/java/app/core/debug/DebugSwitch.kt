/*
 * Gives the current debug state from DebugFileManager on every call.
 */
package app.core.debug

import app.bootstrap.DebugFileManager

/**
 * 调试开关：调试标记文件存在或强制调试时打开。
 */
object DebugSwitch {
    fun isEnabled(): Boolean = DebugFileManager.isDebugEnabled()
}
