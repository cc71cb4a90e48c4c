/*
 * Abstract base holding one ad's session, item, view and callback; subclasses implement start,
 * callers attach a view and callback, and dispatchStatus logs each status and forwards it as an
 * AdResult, tearing down on CLOSE or ERROR.
 */
package ads.controller.state

import android.view.View
import app.ad.request.AdRequestInfo
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.logE
import app.ad.scene.AdSceneTag
import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 界面处理器
 */
abstract class AdPresenter(
) {
    /**
     * Both lateinit fields must be assigned before dispatchStatus, requireSession or
     * requireContext, or access throws UninitializedPropertyAccessException.
     */
    lateinit var adSession: AdRequestInfo
    lateinit var adContext: NativeAdItem
    private val closed = AtomicBoolean()

    var view: View? = null
    var callback: AdCallback<AdResult<AdRequestInfo>>? = null
    abstract fun start()

    fun dispatchStatus(status: AdStatus, message: String) {
        AdSceneTag.tag.logE(
            ByteStringDecryptor.decrypt(byteArrayOf(), 178),
            ByteStringDecryptor.decrypt(byteArrayOf(), 163) + status +
                ByteStringDecryptor.decrypt(byteArrayOf(), 230) + message
        )
        // Captured before reset nulls callback, so a CLOSE or ERROR still reaches the listener.
        val listener = callback

        when (status) {
            AdStatus.CLOSE, AdStatus.ERROR -> {
                view?.visibility = View.GONE
                reset()
            }

            else -> {}
        }
        listener?.accept(AdResult(requireSession(), status, message))
    }

    open fun reset() {
        // This class never clears the flag; getClosedFlag exposes the same instance to callers.
        closed.set(true) // 1. 标记 closed
        callback = null // 2. 释放监听器
        view = null // 3. 释放 View
    }

    fun attach(view: View, callback: AdCallback<AdResult<AdRequestInfo>>) {
        this.view = view
        this.callback = callback
    }

    fun requireSession(): AdRequestInfo {
        return adSession
    }

    fun isClosed(): Boolean {
        return closed.get()
    }

    fun getClosedFlag(): AtomicBoolean {
        return closed
    }

    fun requireContext(): NativeAdItem {
        return adContext
    }

    companion object {
        // 类加载时执行
        init {
            StringDecoder.decode(byteArrayOf(), 208)
        }
    }
}
