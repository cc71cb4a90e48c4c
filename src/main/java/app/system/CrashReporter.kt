/*
 * Opens a feedback web page whose address is built from decoded text pieces joined with the build
 * number, the OS version string resource and the channel reported by SdkManager. sendReport and
 * sendDebugReport share this shape and differ only in their decoded pieces, title and tag. The
 * helper getters are read fresh on every call, so nothing is cached between reports.
 */
package app.system

import ad.config.ConfigManager
import app.analytics.lifecycle.R
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.web.pipe.WebRouter
import app.web.pipe.WebRouter.WebParams

/**
 * 崩溃反馈服务。
 *
 * 行为：跳转 WebPage 发送问题。
 * 特点：构建版本号走 [AppConfigManager] 动态配置 + 默认值 1 兜底、无生命周期控制。
 */
object CrashReporter {

    fun sendReport() {
        // The pieces are joined in a fixed order, so reordering the calls changes the address the
        // page receives.
        val url = StringDecoder.decryptString(byteArrayOf(), 65) + getBuildNumber() + ByteStringDecryptor.decryptString(byteArrayOf(), 19) + getOsVersion() + StringDecoder.decryptString(byteArrayOf(), 185) + getDeviceModel()
        WebRouter.navigateTo(
            null,
            WebParams(
                url = url,
                title = StringDecoder.decryptString(byteArrayOf(), 235),
                tag = ByteStringDecryptor.decryptString(byteArrayOf(), 223)
            )
        )
    }

    fun sendDebugReport() {
        val url = ByteStringDecryptor.decryptString(byteArrayOf(), 126) + getBuildNumber() + StringDecoder.decryptString(byteArrayOf(), 88) + getOsVersion() + ByteStringDecryptor.decryptString(byteArrayOf(), 104) + getDeviceModel()
        WebRouter.navigateTo(
            null,
            WebParams(
                url = url,
                title = StringDecoder.decryptString(byteArrayOf(), 152),
                tag = ByteStringDecryptor.decryptString(byteArrayOf(), 199)
            )
        )
    }

    /**
     * A config value of "42" yields 42, while "12a" or "" fails toIntOrNull and yields the default
     * 1.
     */
    fun getBuildNumber(): Int {
        val cfg = ConfigManager
        val versionStr = cfg.getString(ByteStringDecryptor.decryptString(byteArrayOf(), 29))
        return versionStr.toIntOrNull() ?: 1
    }

    fun getDeviceModel(): String = SdkManager.getChannel()

    fun getOsVersion(): String = AppContextHolder.getString(R.string.os_version)
}
