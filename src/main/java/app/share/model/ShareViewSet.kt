/*
 * Groups a key, an anchor view and two lists of views. The data class derives equality and
 * hashCode from all four values, while toString is overridden to join them with decoder text.
 */
package app.share.model

import android.view.View
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

data class ShareViewSet(
    val key: String,
    val anchor: View,
    val primaryViews: List<View>,
    val secondaryViews: List<View>
) {
    override fun toString(): String =
        StringDecoder.decryptString(byteArrayOf(), 114) + key +
        ByteStringDecryptor.decryptString(byteArrayOf(), 165) + anchor +
        ByteStringDecryptor.decryptString(byteArrayOf(), 247) + primaryViews +
        ByteStringDecryptor.decryptString(byteArrayOf(), 162) + secondaryViews + ")"
}
