/*
 * Maps an ad platform name or ADParam to an AdSource, renders ADParam as a readable summary,
 * mirrors ad status changes onto ADParam, and copies source, ecpm and extras between ADParam and
 * an AdRequestInfo. Slot checks read the slot list from the config held by ServiceLocator.
 */
package ad.platform

import app.logging.core.AdLogger
import app.ads.wrapper.AdPlatformName
import app.ads.wrapper.ServiceLocator
import app.ad.request.AdRequestInfo
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam

object AdPlatformHelper {

    /**
     * Branches are tried in order and the first one equal to the lowercased name wins; a name
     * matching none of them yields AdSource.UNKNOWN.
     */
    fun toAdSource(platformName: String?): AdSource {
        val adPlatformLower = platformName?.lowercase()
        return when (adPlatformLower) {
            ByteStringDecryptor.decrypt(byteArrayOf(), 182) -> AdSource.HEAD_LINE

            StringDecoder.decode(byteArrayOf(), 56) -> AdSource.SIGMOB
            ByteStringDecryptor.decrypt(byteArrayOf(), 130) -> AdSource.MTG

            StringDecoder.decode(byteArrayOf(), 101) -> AdSource.MI
            ByteStringDecryptor.decrypt(byteArrayOf(), 15) -> AdSource.GDT

            StringDecoder.decode(byteArrayOf(), 82) -> AdSource.OPPO

            ByteStringDecryptor.decrypt(byteArrayOf(), 79) -> AdSource.VIVO

            StringDecoder.decode(byteArrayOf(), 40) -> AdSource.ADMOB
            ByteStringDecryptor.decrypt(byteArrayOf(), 36) -> AdSource.BAIDU

            StringDecoder.decode(byteArrayOf(), 245) -> AdSource.IRONS

            ByteStringDecryptor.decrypt(byteArrayOf(), 36) -> AdSource.M_JUHE

            StringDecoder.decode(byteArrayOf(), 28) -> AdSource.TOPON

            ByteStringDecryptor.decrypt(byteArrayOf(), 124) -> AdSource.KUAISHOU

            else -> AdSource.UNKNOWN
        }
    }

    /**
     * Returns a fixed text for null, otherwise joins position, type, strategy, platform, id and
     * ecpm, each preceded by its own decoded label.
     */
    fun describe(info: ADParam?): String {
        return if (info == null) {
            ByteStringDecryptor.decrypt(byteArrayOf(), 78)
        } else {
            ByteStringDecryptor.decrypt(byteArrayOf(), 196) +
                    info.positionName + ByteStringDecryptor.decrypt(byteArrayOf(), 16) +
                    info.type + StringDecoder.decode(byteArrayOf(), 131) +
                    info.strategyName + ByteStringDecryptor.decrypt(byteArrayOf(), 101) +
                    info.platformName + StringDecoder.decode(byteArrayOf(), 63) +
                    info.id + ByteStringDecryptor.decrypt(byteArrayOf(), 118) +
                    info.ecpm
        }
    }

    fun sourceOf(info: ADParam?): AdSource {
        return toAdSource(info?.platformName)
    }

    /**
     * Logs every status, but only LOAD_SUCCESS, SHOW_SUCCESS and CLOSE change info; any other
     * status is logged and ignored.
     */
    fun updateStatus(info: ADParam, status: AdStatus) {
        AdLogger.log(
            AdPlatformName, StringDecoder.decode(byteArrayOf(), 121),
            StringDecoder.decode(byteArrayOf(), 76) + status)
        when (status) {
            AdStatus.LOAD_SUCCESS -> {
                info.setStatusLoadSuccess()
            }
            AdStatus.SHOW_SUCCESS -> {
                info.setStatusOpened()
            }
            AdStatus.CLOSE -> {
                info.setStatusClosed()
            }
            else -> {}
        }
    }


    /**
     * Data flows both ways: source and ecpm go from info into dst, while dst's extras are written
     * into info. A null info leaves dst unchanged, and null extras are skipped.
     */
    fun applyExtras(info: ADParam?, dst: AdRequestInfo) {
        if (info != null) {
            dst.source = sourceOf(info)
            dst.ecpm = info.ecpm
            dst.extras?.forEach { (k, v) ->
                info.setExtraInfo(k, v)
            }

        }
    }

    /**
     * False when the config has no slot list, otherwise whether that list reports the ad type.
     */
    fun contains(adType: String): Boolean {
        return ServiceLocator.instance.getConfig().getSlotList()?.hasType(adType) ?: false
    }
    fun containsName(adslotId: String): Boolean {
        return ServiceLocator.instance.getConfig().getSlotList()?.hasName(adslotId) ?: false
    }
}
