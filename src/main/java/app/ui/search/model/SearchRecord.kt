/*
 * Holds one search result and lets it travel inside a Parcel. The Parcel constructor must read
 * fields in the same order that writeToParcel writes them. Changing the order on only one side
 * shifts every later field.
 */
package app.ui.search.model

import android.os.Parcel
import android.os.Parcelable

data class SearchRecord(
    val mediaId: Long? = 0,
    val title: String? = "",
    val artist: String? = "",
    val duration: Long? = 0,
    val album: String? = "",
    val timestamp: Long = 0,
    val genre: String? = "",
    val coverUrl: String? = "",
    val lyricsUrl: String? = "",
    val path: String? = null
) : Parcelable {

    /**
     * readValue keeps a written null as null. The safe cast also turns any non-Long value into
     * null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        mediaId = parcel.readValue(Long::class.java.classLoader) as? Long,
        title = parcel.readString(),
        artist = parcel.readString(),
        duration = parcel.readValue(Long::class.java.classLoader) as? Long,
        album = parcel.readString(),
        timestamp = parcel.readLong(),
        genre = parcel.readString(),
        coverUrl = parcel.readString(),
        lyricsUrl = parcel.readString(),
        path = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(mediaId)
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeValue(duration)
        parcel.writeString(album)
        // timestamp is non-null, so writeLong stores it with no null marker and readLong reads it
        // back.
        parcel.writeLong(timestamp)
        parcel.writeString(genre)
        parcel.writeString(coverUrl)
        parcel.writeString(lyricsUrl)
        parcel.writeString(path)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchRecord> {
        override fun createFromParcel(parcel: Parcel) = SearchRecord(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SearchRecord>(size)
    }
}
