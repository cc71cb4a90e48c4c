package app.ads.config

import app.codec.ByteStringDecryptor
import app.codec.FieldAlias
import app.codec.StringDecoder

class AdConfig(
	@FieldAlias("channel") private val channel: String = "",
	@FieldAlias("appid") private val appId: String = "",
	@FieldAlias("video") val video: Int = 0,
	@FieldAlias("plaque") val plaque: Int = 0,
	@FieldAlias("splash") val splash: Int = 0,
) {
	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 7) + channel + ByteStringDecryptor.decrypt(byteArrayOf(), 136) + appId + StringDecoder.decode(byteArrayOf(), 179) + video +
		StringDecoder.decode(byteArrayOf(), 98) + plaque + StringDecoder.decode(byteArrayOf(), 13) + splash + StringDecoder.decode(byteArrayOf(), 59)
	}

	override fun hashCode(): Int {
		var result = channel.hashCode()
		result = 31 * result + appId.hashCode()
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
