package app.redpacket.gesture

import app.bootstrap.SdkManager
import app.codec.StringDecoder

/** The label the red-packet coin events carry: the channel the app came from, under a hidden key. */
object LabelConfig {

    fun extraParam(): Pair<String, String> = StringDecoder.decode(byteArrayOf(), 73) to SdkManager.getChannel()

    fun getDefaultLabels(): Pair<String, String> = extraParam()
}
