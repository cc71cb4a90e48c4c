/*
 * Holds one native ad's content and view, and gives it value equality and a readable string form
 * over the nine constructor properties. The mutable index, viewType, containerViews and
 * clickListener are set after construction and are left out of equals, hashCode and toString, so
 * two items that differ only in those still compare equal.
 */
package ads.controller.state

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.menu.model.ResultCallback
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class NativeAdItem(
    val adType: Int,
    val adId: String,
    val title: String,
    val adView: View,
    val rank: Int,
    val imageUrls: List<String>?,
    val buttonText: String,
    val description: String,
    val icon: Bitmap?,
) {
    var index: Int = 0
    var viewType: Int = 0
    var containerViews: ResultCallback<ViewGroup, List<View>>? = null
    var clickListener: View.OnClickListener? = null
    override fun toString(): String {
        // Each decoded label comes before one property, in constructor order, and a null imageUrls
        // or icon prints as null.
        return StringDecoder.decode(byteArrayOf(), 236) + adType +
            StringDecoder.decode(byteArrayOf(), 196) + adId +
            StringDecoder.decode(byteArrayOf(), 40) + title +
            ByteStringDecryptor.decode(byteArrayOf(), 68) + adView +
            ByteStringDecryptor.decode(byteArrayOf(), 230) + rank +
            ByteStringDecryptor.decode(byteArrayOf(), 208) + imageUrls +
            StringDecoder.decode(byteArrayOf(), 97) + buttonText +
            StringDecoder.decode(byteArrayOf(), 14) + description +
            ByteStringDecryptor.decode(byteArrayOf(), 17) + icon + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdItem) return false

        if (adType != other.adType) return false
        if (adId != other.adId) return false
        if (title != other.title) return false
        // The views are compared with View's equals, so two separate view instances make the items
        // unequal.
        if (adView != other.adView) return false
        if (rank != other.rank) return false
        if (imageUrls != other.imageUrls) return false
        if (buttonText != other.buttonText) return false
        if (description != other.description) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from adType and folds in each property that equals checks, multiplying by 31 each
        // time and using 0 for a null imageUrls or icon; for example, adType 2 and an adId hash of
        // 5 give 31*2+5 = 67 after two steps.
        var result = adType
        result = 31 * result + adId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + adView.hashCode()
        result = 31 * result + rank
        result = 31 * result + (imageUrls?.hashCode() ?: 0)
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }


}
