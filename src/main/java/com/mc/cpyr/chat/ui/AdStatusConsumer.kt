/*
 * Handles each ad status reported for a message. A shown ad clears one cache entry. A closed ad
 * clears another and then reopens the red packet for the same message, position and flag. An error
 * may store a decoded value in the image cache and then shows a decoded error to the user. All
 * other statuses are ignored.
 */
package com.mc.cpyr.chat.ui

import com.mc.cpyr.rgp.model.data.MsgType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.menu.model.AdCallback
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.codec.StringDecoder
import lib.common.kit.core.ui.widget.toast.ErrorNotifier
import app.message.viewmodel.MessageViewModel
import app.cache2.CacheManager

class AdStatusConsumer(
    private val fragment: HomeFragment,
    private val message: MessageViewModel,
    private val position: Int,
    private val flag: Boolean
) : AdCallback<AdResult<AdRequestInfo>> {
    override fun accept(t: AdResult<AdRequestInfo>) {
        when (t.status) {
            AdStatus.SHOW_SUCCESS -> {
                CacheManager.clearCacheJ()
            }

            AdStatus.CLOSE -> {
                CacheManager.clearCacheF()
                // Posting to the content view runs the reopen on the main thread 200 ms after the
                // close callback, not inside it.
                fragment.getBindingOf().contentView.postDelayed({
                    fragment.openRedPacketOf(message, position, flag)
                }, 200)
            }

            AdStatus.ERROR -> {
                // Only messages whose type matches the NEW_PACKET type store the decoded value,
                // but the error notice is shown for every type.
                if (message.type == MsgType.NEW_PACKET.type) {
                    CacheManager.putCachedImage(
                        StringDecoder.decode(byteArrayOf(), 80)
                    )
                }
                ErrorNotifier.showError(
                    fragment,
                    StringDecoder.decode(byteArrayOf(), 40)
                )
            }

            else -> {}
        }
    }
}
