/*
 * Pairs an app key with a secret and parcels them as two strings, in constructor order.
 */
package app.share.model

import android.os.Parcel
import android.os.Parcelable
import app.codec.ByteStringDecryptor

data class ShareToken(
    val appKey: String,
    val secret: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appKey)
        parcel.writeString(secret)
    }

    override fun toString(): String =
        ByteStringDecryptor.decryptString(byteArrayOf(), 106) + appKey +
        ByteStringDecryptor.decryptString(byteArrayOf(), 156) + secret + ")"

    companion object CREATOR : Parcelable.Creator<ShareToken> {
        override fun createFromParcel(parcel: Parcel): ShareToken =
            ShareToken(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ShareToken?> = arrayOfNulls(size)
    }
}
