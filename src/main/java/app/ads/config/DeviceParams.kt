/*
 * Gathers package, device, channel and version details into one request entity that extends
 * RequestBase, with Gson keys taken from the annotations. Each field is read once from SdkManager
 * or DeviceInfo when an instance is constructed, so the values reflect the state at that moment.
 */
package app.ads.config

import app.ad.reward.DeviceInfo
import app.bootstrap.SdkManager
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * @Description：设备信息实体
 */
class DeviceParams : RequestBase() {
    @SerializedName("packageName")
    private var packageName: String = SdkManager.getPackageName()

    @SerializedName("androidid")
    private var androidId: String = DeviceInfo.getAndroidId()

    @SerializedName("platform")
    private var platform: String = StringDecoder.decryptString(byteArrayOf(), 51)

    @SerializedName("lsn")
    private var lsn: String = SdkManager.getLsn()

    @SerializedName("pid")
    private var pid: String = SdkManager.getProjectId()

    @SerializedName("channel")
    private var channel: String = SdkManager.getChannel()

    @SerializedName("version")
    private var version: String = SdkManager.getAppVersion()

    @SerializedName("imei")
    private var imei: String = SdkManager.getDeviceId()

    @SerializedName("model")
    private var model: String = DeviceInfo.getModel()

    @SerializedName("brand")
    private var brand: String = DeviceInfo.getBrand()

    /**
     * Sent under the key "id", but filled with the same Android id as androidid.
     */
    @SerializedName("id")
    private var userId: String = DeviceInfo.getAndroidId()


}
