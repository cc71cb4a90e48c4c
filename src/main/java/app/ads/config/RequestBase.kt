package app.ads.config

import app.ad.reward.DeviceInfo
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.json.JsonField

abstract class RequestBase {
    @JsonField("eleNumber")
    private val eleNumber: String? = ByteStringDecryptor.decrypt(byteArrayOf(), 254)

    @JsonField("eleStatus")
    private val eleStatus: String? = ByteStringDecryptor.decrypt(byteArrayOf(), 187)

    @JsonField("appid")
    private val appId: String? = SdkManager.getAppId()

    @JsonField("timestamp")
    private val timestamp: String? = System.currentTimeMillis().toString()

    @JsonField("wifissid")
    private val wifiSsid: String? = ByteStringDecryptor.decrypt(byteArrayOf(), 103)

    @JsonField("musicVolume")
    private val musicVolume: String? = DeviceInfo.getMusicVolume().toString()

    fun encode(): String {
        return DeviceInfo.sign(DeviceInfo.parseExtras<RequestBase?>(this))
    }
}
