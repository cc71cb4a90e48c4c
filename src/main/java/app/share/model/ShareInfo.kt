/*
 * Carries the content of one share action and moves it between components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel stores no field names. The view set is never written, so it is null after a
 * round trip. toString joins selected fields with text from the decoder calls.
 */
package app.share.model

import android.os.Parcel
import android.os.Parcelable
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback

class ShareInfo : Parcelable {
    var token: ShareToken? = null
    var title: String? = null
    var summary: String? = null
    var shareUrl: String? = null
    var description: String? = null
    var tags: List<String>? = null
    var url: String? = null
    var referrer: String = StringDecoder.decryptString(byteArrayOf(), 167)
    var type: Int = 0
    var flag: Boolean = false
    var selected: Boolean = false
    /**
     * Transient, so Gson skips it, and writeToParcel leaves it out as well.
     */
    @Transient
    var viewSet: AdCallback<ShareViewSet>? = null
    var imagePath: String? = null
    var identifier: String? = null
    var caption: String? = null
    var footer: String? = null

    constructor()

    // These values are accepted but not stored.
    fun setLongExtra(value: Long) {}

    fun setDoubleExtra(value: Double) {}

    fun setStringExtra(value: String?) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading marker int that createFromParcel reads and discards; both sides must keep it
        // or every later field shifts.
        parcel.writeInt(1)
        // Written as a nested parcelable and read back with ShareToken's class loader; a null
        // token round-trips as null.
        parcel.writeParcelable(token, flags)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(shareUrl)
        parcel.writeString(description)
        parcel.writeStringList(tags)
        parcel.writeString(url)
        parcel.writeString(referrer)
        parcel.writeInt(type)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(imagePath)
        parcel.writeString(identifier)
        parcel.writeString(caption)
        parcel.writeString(footer)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareInfo> {
        override fun createFromParcel(parcel: Parcel): ShareInfo {
            parcel.readInt()
            return ShareInfo().apply {
                token = parcel.readParcelable(ShareToken::class.java.classLoader)
                title = parcel.readString()
                summary = parcel.readString()
                shareUrl = parcel.readString()
                description = parcel.readString()
                // createStringArrayList gives null when a null list was written, mirroring
                // writeStringList.
                tags = parcel.createStringArrayList()
                url = parcel.readString()
                // The !! throws if the parcel holds null here; writeToParcel always writes a
                // non-null value, because referrer is a non-null String.
                referrer = parcel.readString()!!
                type = parcel.readInt()
                flag = parcel.readInt() != 0
                selected = parcel.readInt() != 0
                imagePath = parcel.readString()
                identifier = parcel.readString()
                caption = parcel.readString()
                footer = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<ShareInfo?> = arrayOfNulls(size)
    }

    override fun toString(): String =
        StringDecoder.decryptString(byteArrayOf(), 140) + type +
        ByteStringDecryptor.decryptString(byteArrayOf(), 115) + description +
        StringDecoder.decryptString(byteArrayOf(), 113) + imagePath +
        ByteStringDecryptor.decryptString(byteArrayOf(), 199) + title +
        ByteStringDecryptor.decryptString(byteArrayOf(), 199) + summary +
        StringDecoder.decryptString(byteArrayOf(), 82) + tags +
        ByteStringDecryptor.decryptString(byteArrayOf(), 93) + footer + ")"
}
