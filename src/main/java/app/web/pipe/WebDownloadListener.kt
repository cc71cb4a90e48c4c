/*
 * Hands WebView download requests to a downloader resolved once through ARouter. Requests with an
 * empty URL or a zero length are logged and dropped.
 */
package app.web.pipe

import android.webkit.DownloadListener
import app.codec.ByteStringDecoder
import app.codec.StringDecoder
import app.log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader

/**
 * 默认下载监听，交给路由提供的下载器处理
 */
class WebDownloadListener : DownloadListener {
    /**
     * Resolved on first use and cached, including a null result from a failed or mistyped lookup,
     * after which every download is logged and dropped.
     */
    private val downloaderLazy = lazy {
        ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 204)).navigation() as? IDownloader
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?, contentDisposition: String?, mimetype: String?,
        contentLength: Long
    ) {
        when {
            url.isNullOrEmpty() -> {
                Logger.e(StringDecoder.decode(byteArrayOf(), 104))
                return
            }
            // Only exactly zero is rejected, so a negative length still passes.
            contentLength == 0L -> {
                Logger.e(ByteStringDecoder.decode(byteArrayOf(), 178))
                return
            }
        }
        if (downloader != null) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 40) + url + "]")
            downloader?.download(url!!)
        } else Logger.e(StringDecoder.decode(byteArrayOf(), 145))
    }

    private val downloader: IDownloader?
        get() = downloaderLazy.value
}
