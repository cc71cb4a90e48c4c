/*
 * Shows an ad inside an AdDialogFragment. launch builds AdArgs from a title and hands them to
 * present. present creates the fragment through its Factory with the callback and shows it on the
 * given FragmentManager.
 */
package ad.dialog

import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.codec.ByteStringDecryptor
import app.menu.model.AdCallback
import androidx.fragment.app.FragmentManager

/**
 * 广告分发
 */
object AdRouter {

    /**
     * 加载广告（使用AdDialogFragment容器）
     *
     * @param title 广告标题
     * @param showLoading 显示加载动画
     */
    fun launch(
        title: String,
        windowUtils: FragmentManager,
        showLoading: Boolean = true,
        callback: AdCallback<AdResult<AdRequestInfo>>
    ) {
        // The title also serves as the ad id, and dismissible is always false on this path.
        // showLoading drives both autoClose and showCloseButton, so the default true turns both
        // on.
        val args = AdDialogFragment.AdArgs(
            adId = title,
            dismissible = false,
            autoClose = showLoading,
            showCloseButton = showLoading
        ).also { it.title = title }
        present(args, windowUtils, callback)
    }

    fun present(
        args: AdDialogFragment.AdArgs,
        windowUtils: FragmentManager,
        callback: AdCallback<AdResult<AdRequestInfo>>
    ) {
        val dialog = AdDialogFragment.Factory.create(
            args = args,
            callback = callback
        )
        // The fragment tag is a decoded prefix followed by the title, so the tag changes with each
        // title.
        dialog.show(windowUtils, ByteStringDecryptor.decrypt(byteArrayOf(), 215) + args.title)
    }
}
