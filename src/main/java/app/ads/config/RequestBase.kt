/*
 * Serves as the base for requests whose shared fields are filled when a subclass instance is
 * constructed, using values from SdkManager, DeviceInfo, ByteStringDecryptor and the clock. encode
 * hands the whole object to DeviceInfo for extraction and signing.
 */
package app.ads.config

import app.ad.reward.DeviceInfo
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import com.google.gson.annotations.SerializedName

abstract class RequestBase {
    @SerializedName("eleNumber")
    private val eleNumber: String? = ByteStringDecryptor.decrypt(byteArrayOf(), 254)

    @SerializedName("eleStatus")
    private val eleStatus: String? = ByteStringDecryptor.decrypt(byteArrayOf(), 187)

    @SerializedName("appid")
    private val appId: String? = SdkManager.getAppId()

    @SerializedName("timestamp")
    private val timestamp: String? = System.currentTimeMillis().toString()

    @SerializedName("wifissid")
    private val wifiSsid: String? = ByteStringDecryptor.decrypt(byteArrayOf(), 103)

    /**
     * The volume is sampled once at construction and sent as its string form.
     */
    @SerializedName("musicVolume")
    private val musicVolume: String? = DeviceInfo.getMusicVolume().toString()

    fun encode(): String {
        return DeviceInfo.sign(DeviceInfo.parseExtras<RequestBase?>(this))
    }
}
