/*
 * Forwards events from the news widget's listener interface: item clicks, detail-page entry and
 * exit, video playback and feed refresh. Each override first runs the base class handler and then
 * makes one AdSceneTag.info call with two decoded strings. The event maps go only to the
 * superclass and are never read here.
 */
package app.feature.settings

import app.ad.scene.AdSceneTag
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.bytedance.sdk.dp.IDPNewsListener

class NewsEventListener : IDPNewsListener() {
    override fun onDPNewsItemClick(map: Map<String?, Any?>?) {
        super.onDPNewsItemClick(map)
        AdSceneTag.info(
            ByteStringDecryptor.decryptString(byteArrayOf(), 232),
            ByteStringDecryptor.decryptString(byteArrayOf(), 157)
        )
    }

    override fun onDPNewsDetailEnter(map: Map<String?, Any?>?) {
        super.onDPNewsDetailEnter(map)
        AdSceneTag.info(
            ByteStringDecryptor.decryptString(byteArrayOf(), 47),
            StringDecoder.decryptString(byteArrayOf(), 191)
        )
    }

    override fun onDPNewsDetailExit(map: Map<String?, Any?>?) {
        super.onDPNewsDetailExit(map)
        AdSceneTag.info(
            ByteStringDecryptor.decryptString(byteArrayOf(), 89),
            StringDecoder.decryptString(byteArrayOf(), 25)
        )
    }

    override fun onDPVideoPlay(map: Map<String?, Any?>?) {
        super.onDPVideoPlay(map)
        AdSceneTag.info(
            ByteStringDecryptor.decryptString(byteArrayOf(), 206),
            ByteStringDecryptor.decryptString(byteArrayOf(), 189)
        )
    }

    /**
     * This callback gets no map, so the only data reaching AdSceneTag.info are the two decoded
     * strings.
     */
    override fun onDPRefreshFinish() {
        super.onDPRefreshFinish()
        AdSceneTag.info(
            ByteStringDecryptor.decryptString(byteArrayOf(), 63),
            ByteStringDecryptor.decryptString(byteArrayOf(), 119)
        )
    }
}
