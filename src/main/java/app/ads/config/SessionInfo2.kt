/*
 * Gson-mapped session record holding its identity, icon, queued MessageRecord items and a
 * message-time range.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson's no-arg construction keeps 1 and 3 when those fields are
 * absent.
 */
data class SessionInfo2  (
  @SerializedName("maxMsgTime")
  var maxMsgTime: Int = 3,
  @SerializedName("minMsgTime")
  var minMsgTime: Int = 1,
  @SerializedName("queue")
  var queue: List<MessageRecord>? = null,
  @SerializedName("sessionIcon")
  var sessionIcon: String? = null,
  @SerializedName("sessionId")
  var sessionId: String? = null,
  @SerializedName("sessionName")
  var sessionName: String? = null
)
