/*
 * Holds an ad configuration mapped from Gson field names: a channel, an app id, and three integers
 * named video, plaque and splash. Two instances are equal only when all five fields match.
 * hashCode mixes the same five fields, so equal objects always hash alike.
 */
package app.ads.config

import app.codec.ByteStringDecryptor
import com.google.gson.annotations.SerializedName
import app.codec.StringDecoder

class AdConfig(
	@SerializedName("channel") private val channel: String = "",
	@SerializedName("appid") private val appId: String = "",
	@SerializedName("video") val video: Int = 0,
	@SerializedName("plaque") val plaque: Int = 0,
	@SerializedName("splash") val splash: Int = 0,
) {
	/**
	 * Places each field value between decoded label fragments. The private channel and appId can
	 * be read only here and through equals.
	 */
	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 7) + channel + ByteStringDecryptor.decrypt(byteArrayOf(), 136) + appId + StringDecoder.decode(byteArrayOf(), 179) + video +
		StringDecoder.decode(byteArrayOf(), 98) + plaque + StringDecoder.decode(byteArrayOf(), 13) + splash + StringDecoder.decode(byteArrayOf(), 59)
	}

	override fun hashCode(): Int {
		var result = channel.hashCode()
		result = 31 * result + appId.hashCode()
		// With both strings empty, and video 1, plaque 0 and splash 0, the running result is 1
		// here, then 31, then 961.
		result = 31 * result + video
		result = 31 * result + plaque
		result = 31 * result + splash
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AdConfig) return false

		if (channel != other.channel) return false
		if (appId != other.appId) return false
		if (video != other.video) return false
		if (plaque != other.plaque) return false
		if (splash != other.splash) return false

		return true
	}
}
