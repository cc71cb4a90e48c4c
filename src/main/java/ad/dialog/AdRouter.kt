package ad.dialog

import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.codec.ByteStringDecryptor
import app.menu.model.AdCallback
import common.ui.window.WindowUtils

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
        windowUtils: WindowUtils,
        showLoading: Boolean = true,
        callback: AdCallback<AdResult<AdRequestInfo>>
    ) {
        val args = AdDialogFragment.AdArgs(
            title = title,
            showLoading = showLoading,
            manualOperateDialog = false,
            requireReward = showLoading
        )
        present(args, windowUtils, callback)
    }

    fun present(
        args: AdDialogFragment.AdArgs,
        windowUtils: WindowUtils,
        callback: AdCallback<AdResult<AdRequestInfo>>
    ) {
        val dialog = AdDialogFragment.factory.create(
            argument = args,
            callback = callback
        )
        dialog.show(windowUtils, ByteStringDecryptor.decrypt(byteArrayOf(), 215) + args.title)
    }
}
