/*
 * Builds signed, Base64Url-encoded JSON request bodies for the coin service endpoints. Each
 * suspend method fills a params object with the shared context fields through fillCommonFields. It
 * then computes an MD5 sign over those same context values plus call-specific arguments, using
 * computeSignature or computeChecksum. The body is serialized with gson, encoded, and handed to an
 * api obtained from CoinsApiHolder. The companion tokenSuffix is appended to lsn both in the sign
 * text and in the body, so both see the same suffix within one call.
 */
package api.request.signing

import com.google.gson.Gson
import app.activity.AdResult
import app.activity.ApiResponse
import app.activity.Response
import app.activity.WithdrawListResponse
import app.activity.WithdrawResponse
import app.ad.dialog4.AdManager
import app.ad.reward.params.BaseParams
import app.ad.reward.params.CoinParams
import app.ad.reward.params.CoinTypeParams
import app.ad.reward.params.EcpmParams
import app.ad.reward.params.OpenIdParams
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.coins.network.CoinsApiHolder
import app.context.AppContextHolder
import app.log.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.encodeUtf8

/** 各接口请求的签名与请求体封装。 */

class ApiRequests {

 companion object {

  /**
   * Appended to SdkManager.getLsn() wherever lsn is used: computeSignature, computeChecksum and
   * fillCommonFields. As a JvmField it is exposed as a plain field to Java callers.
   */
  @JvmField
  var tokenSuffix: String = ""

  // 每次访问都重新取一个日志实例
  private val logger
   get() = Logger.create(StringDecoder.decryptString(byteArrayOf(), 104))
 }

 /**
  * The defaults let fetchConfig and fetchUpdate sign with context fields alone, and let
  * submitTrackingEvent pass three values. The text order is appId, projectId, channel, lsn,
  * deviceId, first to fourth, then the tail. Swapping arguments therefore changes the hash, even
  * when the same values are used.
  */
 fun computeSignature(
  first: String = "",
  second: String = "",
  third: String = "",
  fourth: String = ""
 ): String {
  // 签名原文：上下文字段 + 四个参数 + 固定尾串，结果取 MD5 十六进制。
  val parts = StringBuilder()
  val appId = SdkManager.getAppId()
  parts.append(appId)
  val projectId = SdkManager.getProjectId()
  parts.append(projectId)
  val channel = SdkManager.getChannel()
  parts.append(channel)
  val lsn = SdkManager.getLsn() + tokenSuffix
  parts.append(lsn)
  val deviceId = SdkManager.getDeviceId()
  parts.append(deviceId)
  parts.append(first)
  parts.append(second)
  parts.append(third)
  parts.append(fourth)
  var base = ByteStringDecryptor.decryptString(byteArrayOf(), 165)
  parts.append(base)
  val sb = parts.toString()
  // Logs the complete sign text, including lsn with its suffix, before it is hashed.
  logger.log(
   ByteStringDecryptor.decryptString(byteArrayOf(), 188) + sb + "]"
  )
  // MD5 of the UTF-8 bytes; okio's hex() yields 32 lowercase hex characters.
  val st = sb.encodeUtf8()
  return st.md5().hex()
 }

 suspend fun reportSession(
 ): Response<String> {
  // 以时间戳和 ecpm 签名后上报。
  val reportTime = System.currentTimeMillis().toString()
  // For example, with timestamp "1000" and adType 2, the sign text is the context fields, then
  // "1000", "", "", "2", then the tail. The same "2" is written to body.ecpm.
  val ecpm = AdManager.adType.toString()
  val sign = computeSignature(reportTime, "", "", ecpm)
  val body = EcpmParams()
  fillCommonFields(body)
  body.sign = sign
  body.ecpm = ecpm
  body.timestamp = reportTime
  val json = gson.toJson(body)
  val mediaType = StringDecoder.decryptString(byteArrayOf(), 248).toMediaTypeOrNull()
  // 请求体为 JSON 的 Base64Url 编码
  val requestBody = json.encodeUtf8().base64Url().toRequestBody(
   mediaType
  )
  val holder = CoinsApiHolder.instance.createCoinsApi()
  // The result of getConfig is returned as is, without any check.
  return holder.getConfig(
   requestBody,
  )
 }

 /**
  * submitFeedback passes coins, package name and openId in that order. These three values are then
  * written to the body under the matching fields.
  */
 fun computeChecksum(
  first: String,
  second: String,
  third: String
 ): String {
  // 与 computeSignature 拼接方式相同，但只有三个参数和另一段尾串。
  val parts = StringBuilder()
  val appId = SdkManager.getAppId()
  parts.append(appId)
  val projectId = SdkManager.getProjectId()
  parts.append(projectId)
  val channel = SdkManager.getChannel()
  parts.append(channel)
  val lsn = SdkManager.getLsn() + tokenSuffix
  parts.append(lsn)
  val deviceId = SdkManager.getDeviceId()
  parts.append(deviceId)
  parts.append(first)
  parts.append(second)
  parts.append(third)
  var base = ByteStringDecryptor.decryptString(byteArrayOf(), 23)
  parts.append(base)
  val sb = parts.toString()
  logger.log(
   ByteStringDecryptor.decryptString(byteArrayOf(), 215) + sb + "]"
  )
  val st = sb.encodeUtf8()
  return st.md5().hex()
 }

 /**
  * Mutates and returns the same object. Callers here ignore the return value and set sign
  * afterwards. The device id is stored in the imei field.
  */
 fun <T : BaseParams> fillCommonFields(body: T): T {
  // 填充所有请求共用的上下文字段。
  body.appId = SdkManager.getAppId()
  body.lsn = SdkManager.getLsn() + tokenSuffix
  body.projectId = SdkManager.getProjectId()
  body.imei = SdkManager.getDeviceId()
  body.channel = SdkManager.getChannel()
  return body
 }

 suspend fun submitReport(
  adType: String,
  factor: String,
  keyword: String,
  paramValue: String
 ): AdResult {
  // 补齐公共字段和签名后提交。
  val reportTime = paramValue
  // paramValue is used as the timestamp. The sign order is type, coins, isDouble, timestamp, and
  // the body fields below receive those same values.
  val sign = computeSignature(adType, factor, keyword, reportTime)
  val body = CoinTypeParams()
  fillCommonFields(body)
  body.type = adType
  body.coins = factor
  body.timestamp = reportTime
  body.isDouble = keyword
  body.sign = sign
  val json = gson.toJson(body)
  val mediaType = StringDecoder.decryptString(byteArrayOf(), 139).toMediaTypeOrNull()
  val requestBody = json.encodeUtf8().base64Url().toRequestBody(
   mediaType
  )
  val holder = CoinsApiHolder.instance.createCoinsApi()
  // The response from withdraw is returned directly as AdResult.
  return holder.withdraw(
   requestBody,
  )
 }

 /**
  * Fetched from the app-wide context holder on every access instead of being cached here.
  */
 val gson: Gson
  get() = AppContextHolder.getInstance().getGson()

 suspend fun submitFeedback(
  factor: String,
  token: String
 ): WithdrawResponse {
  // 签名使用 computeChecksum，包名参与签名并写入请求体。
  val sign = computeChecksum(factor, SdkManager.getPackageName(), token)
  val body = CoinParams()
  fillCommonFields(body)
  body.coins = factor
  // The package name is read a second time here. The body carries this value, while the sign was
  // computed from the earlier read.
  body.packageName = SdkManager.getPackageName()
  body.openId = token
  body.sign = sign
  val json = gson.toJson(body)
  val mediaType = StringDecoder.decryptString(byteArrayOf(), 211).toMediaTypeOrNull()
  val requestBody = json.encodeUtf8().base64Url().toRequestBody(
   mediaType
  )
  val holder = CoinsApiHolder.instance.createCoinsApi()
  return holder.deductCoins(
   requestBody,
  )
 }

 suspend fun fetchConfig(
 ): WithdrawResponse {
  // With no arguments, the sign covers only the context fields and the fixed tail.
  val sign = computeSignature()
  val body = BaseParams()
  fillCommonFields(body)
  body.sign = sign
  val json = gson.toJson(body)
  val mediaType = StringDecoder.decryptString(byteArrayOf(), 3).toMediaTypeOrNull()
  val requestBody = json.encodeUtf8().base64Url().toRequestBody(
   mediaType
  )
  val holder = CoinsApiHolder.instance.createCoinsApi()
  return holder.getHistory(
   requestBody,
  )
 }

 suspend fun submitTrackingEvent(
  deviceOpenId: String
 ): ApiResponse {
  // 签名与请求体使用同一个时间戳。
  val reportTime = System.currentTimeMillis().toString()
  // openId fills the third slot and the fourth stays empty. The signed text therefore ends with
  // deviceOpenId followed by the tail.
  val sign = computeSignature(reportTime, SdkManager.getPackageName(), deviceOpenId)
  val body = OpenIdParams()
  fillCommonFields(body)
  body.sign = sign
  body.timestamp = reportTime
  body.openId = deviceOpenId
  body.packageName = SdkManager.getPackageName()
  val json = gson.toJson(body)
  val mediaType = ByteStringDecryptor.decryptString(byteArrayOf(), 182).toMediaTypeOrNull()
  val requestBody = json.encodeUtf8().base64Url().toRequestBody(
   mediaType
  )
  val holder = CoinsApiHolder.instance.createCoinsApi()
  return holder.getVideoWatchReward(
   requestBody,
  )
 }

 suspend fun fetchUpdate(
 ): WithdrawListResponse {
  // Builds the same body and sign as fetchConfig. Only the media type string and the
  // getCoinsConfig endpoint differ.
  val sign = computeSignature()
  val body = BaseParams()
  fillCommonFields(body)
  body.sign = sign
  val json = gson.toJson(body)
  val mediaType = ByteStringDecryptor.decryptString(byteArrayOf(), 50).toMediaTypeOrNull()
  val requestBody = json.encodeUtf8().base64Url().toRequestBody(
   mediaType
  )
  val holder = CoinsApiHolder.instance.createCoinsApi()
  return holder.getCoinsConfig(
   requestBody,
  )
 }
}
