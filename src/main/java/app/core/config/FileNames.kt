package app.core.config

/**
 * 应用使用的文件名。
 */
object FileNames {
    /** 调试标记文件名 */
    fun debugMarkerName(): String = "debug.marker"
}
