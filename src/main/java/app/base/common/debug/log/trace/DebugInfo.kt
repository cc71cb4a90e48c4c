/*
 * Gives the calling thread's name in brackets, for example "[main]".
 */
package app.base.common.debug.log.trace

/**
 * 调试信息：当前线程，供日志使用
 */
object DebugInfo {

    fun summary(): String = "[" + Thread.currentThread().name + "]"
}
