/*
 * Builds a Gson-serialized request body that joins caller-supplied account details (openid,
 * avatar, nickname) with app and device identifiers read from SdkManager and DeviceInfo at
 * construction.
 */
package app.ads.config

import app.ad.reward.DeviceInfo
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import com.google.gson.annotations.SerializedName

/**
 * The constructor parameters are not properties; the init block copies them into the private
 * serialized fields.
 */
class UserProfile2(openId: String,
                   headImage: String,
                   nickName: String
) : RequestBase() {

  @SerializedName("openid")
  private var openId: String? = null
  @SerializedName("head")
  private var headImage: String? = null
  @SerializedName("nickName")
  private var nickName: String? = null
  @SerializedName("packageName")
  private var packageName: String? = null
  @SerializedName("androidid")
  private var androidId: String? = null
  @SerializedName("platform")
  private var platform: String? = null
  @SerializedName("lsn")
  private var lsn: String? = null
  @SerializedName("pid")
  private var pid: String? = null
  @SerializedName("channel")
  private var channel: String? = null
  @SerializedName("versionName")
  private var versionName: String? = null
  @SerializedName("imei")
  private var imei: String? = null
  @SerializedName("model")
  private var model: String? = null
  @SerializedName("brand")
  private var brand: String? = null
  /**
   * Serialized as "id", but it is filled with the Android id, so it repeats the androidid value.
   */
  @SerializedName("id")
  private var userId: String? = null

  init {
    this.openId = openId
    this.headImage = headImage
    this.nickName = nickName

    // Each value below is read once here, so later changes in SdkManager or DeviceInfo do not
    // reach this object.
    this.packageName = SdkManager.getPackageName()
    this.androidId = DeviceInfo.getAndroidId()
    // The platform string comes from ByteStringDecryptor at construction rather than from a
    // literal.
    platform = ByteStringDecryptor.decryptString(byteArrayOf(), 161)
    this.lsn = SdkManager.getLsn()
    this.pid = SdkManager.getProjectId()
    this.channel = SdkManager.getChannel()
    this.versionName = SdkManager.getAppVersion()
    this.imei = SdkManager.getDeviceId()
    this.model = DeviceInfo.getModel()
    this.brand = DeviceInfo.getBrand()
    this.userId = DeviceInfo.getAndroidId()
  }

}
