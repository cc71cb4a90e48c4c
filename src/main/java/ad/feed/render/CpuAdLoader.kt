/*
 * Loads Baidu native CPU content, turns each returned item into a ShareInfo record, and hands the
 * list to the caller's callback. CpuAdListener receives the SDK load events, and whichever of
 * onAdLoaded or onAdError arrives first delivers the single Resource result. toAdItems copies the
 * SDK fields, picks a numeric type and image tags, and for every item except type 5 attaches a
 * viewSet callback. When that callback is given a ShareViewSet, it registers click views on the
 * SDK item with a CpuStatusCallback. Both listener classes look up a ShareCallback from AdConfig
 * by key on first use and forward some landing-page and performance events to it, while the other
 * events are only logged.
 */
package ad.feed.render

import android.content.Context
import app.ad.request.AdRequestInfo
import app.ad.scene.AdConfig
import app.ad.scene.AdSceneTag
import app.android.util.AppHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.AdLogger
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.share.model.ShareCallback
import app.share.model.ShareInfo
import app.share.model.ShareToken
import app.share.model.ShareViewSet
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * CPU 广告加载器
 *
 * 封装百度 [com.baidu.mobads.sdk.api.NativeCPUManager] 并将广告数据映射为内部 [ShareInfo]。
 */
internal object CpuAdLoader {

    /**
     * Runs once, the first time CpuAdLoader is accessed, before any member is used.
     */
    init {
        ByteStringDecryptor.decrypt(byteArrayOf(), 127)
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  CPU 监听器
    // ═══════════════════════════════════════════════════════════════════════════

    class CpuAdListener(
        private val slotId: String,
        private val config: ShareToken,
        private val callback: AdCallback<Resource<List<ShareInfo>>>,
    ) : NativeCPUManager.CPUAdListener {

        /**
         * Shared by onAdLoaded and onAdError so the callback gets at most one result: the first
         * call to flip it wins, and later calls of either kind are ignored.
         */
        private val completed = AtomicBoolean(false)

        /** 缓存的分享回调，避免重复查询——按需从 [AdConfig] 获取 */
        val delegate: ShareCallback? by lazy { AdConfig.get().getAd(slotId) }

        override fun onAdLoaded(adList: List<IBasicCPUData>?) {
            if (completed.compareAndSet(false, true)) {
                // A null or empty list is reported as a failure Resource with a message, not as an
                // empty success, and the flag is already set, so a later onAdError cannot report.
                if (adList.isNullOrEmpty()) {
                    callback.accept(Resource.create(message = StringDecoder.decode(byteArrayOf(), 176)))
                    return
                }
                // The result can be shorter than adList because toAdItems drops some items. For
                // example, 3 items with one of the filtered type and AdConfig disabled give a
                // success with 2, and the result can even be an empty success.
                val items = toAdItems(config, adList)
                AdLogger.log(
                    AdSceneTag,
                    StringDecoder.decode(byteArrayOf(), 82),
                    StringDecoder.decode(byteArrayOf(), 126) + items.size,
                )
                callback.accept(Resource.success(items))
            }
        }

        override fun onAdError(error: String?, code: Int) {
            // Logging happens before the guard, so repeated or late errors are still logged even
            // though only the first outcome reaches the callback.
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 5),
                StringDecoder.decode(byteArrayOf(), 131) + error +
                    ByteStringDecryptor.decrypt(byteArrayOf(), 27) + code,
            )
            if (completed.compareAndSet(false, true)) {
                // A null error text is replaced by a decoded default message, and the SDK error
                // code is kept in the Resource.
                callback.accept(
                    Resource.create(code, error ?: ByteStringDecryptor.decrypt(byteArrayOf(), 157)),
                )
            }
        }

        /**
         * Only logged, and nothing is forwarded to the delegate.
         */
        override fun onDisLikeAdClick(index: Int, reason: String?) {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 197),
                StringDecoder.decode(byteArrayOf(), 25) + index +
                    ByteStringDecryptor.decrypt(byteArrayOf(), 200) + reason,
            )
        }

        override fun onExitLp() {
            AdLogger.log(
                AdSceneTag,
                ByteStringDecryptor.decrypt(byteArrayOf(), 237),
                StringDecoder.decode(byteArrayOf(), 12),
            )
            // Passes a fresh, empty ShareInfo that is not tied to any loaded item. If AdConfig has
            // no ShareCallback for slotId, this does nothing.
            delegate?.onShare(AppHolder.getContext(), ShareInfo())
        }

        /**
         * 百度 CPU 打点回调
         */
        override fun onLpCustomEventCallBack(
            info: HashMap<String, Any>?,
            listener: NativeCPUManager.DataPostBackListener?,
        ) {
            // Events are ignored unless the map holds the expected value under the first key. Only
            // then is the second key checked before onPrepare is called.
            if (info == null ||
                info[ByteStringDecryptor.decrypt(byteArrayOf(), 174)] != ByteStringDecryptor.decrypt(byteArrayOf(), 90)
            ) return
            if (info[StringDecoder.decode(byteArrayOf(), 228)] == StringDecoder.decode(byteArrayOf(), 37)) {
                delegate?.onPrepare(
                    AppHolder.getContext(),
                    AdRequestInfo(adName = StringDecoder.decode(byteArrayOf(), 101)),
                )
            }
        }

        /**
         * The video download callbacks below only log.
         */
        override fun onVideoDownloadFailed() {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 200),
                StringDecoder.decode(byteArrayOf(), 138),
            )
        }

        override fun onVideoDownloadSuccess() {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 117),
                ByteStringDecryptor.decrypt(byteArrayOf(), 217),
            )
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  CPU 数据映射
    // ═══════════════════════════════════════════════════════════════════════════

    private fun toAdItems(config: ShareToken, adList: List<IBasicCPUData>?): List<ShareInfo> {
        // A new list is built on each call, and null or empty input returns it empty.
        val list = ArrayList<ShareInfo>()
        if (adList.isNullOrEmpty()) return list
        adList.forEach { item ->
            AdLogger.log(
                AdSceneTag,
                ByteStringDecryptor.decrypt(byteArrayOf(), 198),
                ByteStringDecryptor.decrypt(byteArrayOf(), 22) + item.title +
                    ByteStringDecryptor.decrypt(byteArrayOf(), 181) + item.type,
            )
            val type = item.type
            // Items of this one type are left out of the result entirely while AdConfig's enabled
            // flag is false.
            if (type == StringDecoder.decode(byteArrayOf(), 209) && !AdConfig.get().enabled) return@forEach

            val info = ShareInfo()
            // The fields are paired across different names: the SDK title goes to description,
            // desc to imagePath, author to title, and updateTime to summary.
            info.description = item.title
            info.imagePath = item.desc
            info.title = item.author
            info.summary = item.updateTime
            info.footer = item.contentClickUrl
            info.referrer = StringDecoder.decode(byteArrayOf(), 152)
            info.selected = item.isNeedDownloadApp
            info.url = item.baiduLogoUrl
            info.caption = item.brandName
            info.setLongExtra(item.hotId)
            info.shareUrl = item.hotWord
            val image = item.image
            if (image != null) {
                // Stored only when the SDK supplies an image, and then prefixed with a decoded
                // constant.
                info.setStringExtra(StringDecoder.decode(byteArrayOf(), 11) + image)
            }
            info.setDoubleExtra(item.score)
            // Ties every produced item to the ShareToken the listener was built with.
            info.token = config

            // 映射类型和媒体
            when (type) {
                ByteStringDecryptor.decrypt(byteArrayOf(), 11) -> {
                    // Type 5 items get no tags and, further down, no viewSet, so their views are
                    // never registered with the SDK.
                    info.type = 5
                }
                ByteStringDecryptor.decrypt(byteArrayOf(), 223) -> {
                    info.type = 3
                    // Uses a single-element list even when thumbUrl is null.
                    info.tags = listOf(item.thumbUrl)
                }
                StringDecoder.decode(byteArrayOf(), 115) -> {
                    // Falls back to smallImageUrls when imageUrls is null or empty, so tags can be
                    // null if both are missing.
                    info.tags = if (!item.imageUrls.isNullOrEmpty()) item.imageUrls else item.smallImageUrls
                    info.type = 4
                }
                else -> {
                    // For example, empty imageUrls with 3 smallImageUrls gives those 3 tags and
                    // type 1, while both being null gives null tags and type 0.
                    val urls = if (!item.imageUrls.isNullOrEmpty()) item.imageUrls else item.smallImageUrls
                    val count = if (urls != null) urls.size else 0
                    info.tags = urls
                    info.type = if (count > 0) 1 else 0
                }
            }

            // 注册点击区域
            if (info.type != 5) {
                // The lambda keeps a reference to the SDK item, so registration can happen later,
                // whenever the caller supplies the views.
                info.viewSet = AdCallback<ShareViewSet> { set ->
                    registerClickViews(item, info, set)
                }
            }
            list.add(info)
        }
        return list
    }

    /**
     * 注册 CPU 广告点击区域
     */
    private fun registerClickViews(
        item: IBasicCPUData,
        info: ShareInfo,
        set: ShareViewSet,
    ) {
        // The anchor's context and set.key go into the status callback, and that key, not the
        // listener's slotId, selects the ShareCallback from AdConfig.
        item.registerViewForInteraction(
            set.anchor,
            set.primaryViews,
            set.secondaryViews,
            CpuStatusCallback(set.anchor.context, set.key, info),
        )
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  百度状态回调
    // ═══════════════════════════════════════════════════════════════════════════

    class CpuStatusCallback(
        val context: Context,
        val placement: String,
        private val adItem: ShareInfo,
    ) : IBasicCPUData.CpuNativeStatusCB {

        /** 缓存的分享回调，避免重复查询——按需从 [AdConfig] 获取 */
        val delegate: ShareCallback? by lazy { AdConfig.get().getAd(placement) }

        /**
         * Only logs the status name and error code.
         */
        override fun onAdStatusChanged(name: String?, error: Int) {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 187),
                StringDecoder.decode(byteArrayOf(), 245) + name +
                    StringDecoder.decode(byteArrayOf(), 75) + error,
            )
        }

        override fun onNotifyPerformance(status: String?) {
            when (status) {
                // Only this one status value is acted on. Type 4 items get an onPrepare with a
                // request info, and all other types get onShareCancel with the item itself.
                StringDecoder.decode(byteArrayOf(), 42) -> {
                    if (adItem.type == 4) {
                        delegate?.onPrepare(
                            context,
                            AdRequestInfo(adName = StringDecoder.decode(byteArrayOf(), 138)),
                        )
                    } else {
                        delegate?.onShareCancel(context, adItem)
                    }
                }
            }
            // The status is logged whether or not it matched.
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 25),
                StringDecoder.decode(byteArrayOf(), 81) + status,
            )
        }

        /**
         * The window, permission and privacy callbacks from here on only log and never reach the
         * delegate.
         */
        override fun onAdDownloadWindowShow() {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 120),
                StringDecoder.decode(byteArrayOf(), 98),
            )
        }

        override fun onPermissionShow() {
            AdLogger.log(
                AdSceneTag,
                ByteStringDecryptor.decrypt(byteArrayOf(), 61),
                ByteStringDecryptor.decrypt(byteArrayOf(), 187),
            )
        }

        override fun onPermissionClose() {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 237),
                ByteStringDecryptor.decrypt(byteArrayOf(), 134),
            )
        }

        override fun onPrivacyClick() {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 135),
                StringDecoder.decode(byteArrayOf(), 186),
            )
        }

        override fun onPrivacyLpClose() {
            AdLogger.log(
                AdSceneTag,
                StringDecoder.decode(byteArrayOf(), 189),
                StringDecoder.decode(byteArrayOf(), 152),
            )
        }
    }
}
