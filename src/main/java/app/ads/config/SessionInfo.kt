/*
 * Holds one session's data mapped from Gson field names: a group id, a peer id, optional icon, id
 * and name strings, and two integer message-time values that default to 10 and 5. Equality and
 * hashing both cover all seven fields, so instances behave by value as map keys and set members.
 */
package app.ads.config

import app.codec.ByteStringDecryptor
import com.google.gson.annotations.SerializedName
import app.codec.StringDecoder

class SessionInfo(
	@SerializedName("gid") private val groupId: Int = 0,
	@SerializedName("pid") val peerId: String = "",
	@SerializedName("sessionIcon") val sessionIcon: String? = null,
	@SerializedName("sessionId") val sessionId: String? = null,
	@SerializedName("sessionName") val sessionName: String? = null,
	@SerializedName("minMsgTime") private val minMsgTime: Int = 10,
	@SerializedName("maxMsgTime") private val maxMsgTime: Int = 5,
) {
	/**
	 * Each field value sits between decoded label fragments. A null optional field is appended as
	 * the text null.
	 */
	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 116) + groupId + ByteStringDecryptor.decrypt(byteArrayOf(), 136) + peerId + StringDecoder.decode(byteArrayOf(), 137) +
		sessionIcon + StringDecoder.decode(byteArrayOf(), 230) + sessionId + ByteStringDecryptor.decrypt(byteArrayOf(), 255) + sessionName +
		ByteStringDecryptor.decrypt(byteArrayOf(), 142) + minMsgTime + ByteStringDecryptor.decrypt(byteArrayOf(), 133) + maxMsgTime +
		StringDecoder.decode(byteArrayOf(), 128)
	}

	override fun hashCode(): Int {
		var result = groupId
		result = 31 * result + peerId.hashCode()
		// A null optional string adds 0 to the hash. With every field at its default, the result
		// is 0 up to this point, 10 after minMsgTime, and 31*10+5 = 315 at the end.
		result = 31 * result + (sessionIcon?.hashCode() ?: 0)
		result = 31 * result + (sessionId?.hashCode() ?: 0)
		result = 31 * result + (sessionName?.hashCode() ?: 0)
		result = 31 * result + minMsgTime
		result = 31 * result + maxMsgTime
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SessionInfo) return false

		if (groupId != other.groupId) return false
		if (peerId != other.peerId) return false
		// These != checks on nullable strings are null-aware, so two null values count as equal
		// and a null never equals a non-null string.
		if (sessionIcon != other.sessionIcon) return false
		if (sessionId != other.sessionId) return false
		if (sessionName != other.sessionName) return false
		if (minMsgTime != other.minMsgTime) return false
		if (maxMsgTime != other.maxMsgTime) return false

		return true
	}
}
