/*
 * Holds one mutable menu section with an optional list of MediaEntry items and gives it
 * field-by-field equality. List equality relies on MediaEntry's own equals, and hashCode mixes the
 * same eight fields so that equal sections hash alike.
 */
package app.menu.model

import android.graphics.drawable.Drawable
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class Section(
    var type: Int? = 1,
    var title: String = "",
    var subtitle: String = "",
    var icon: Drawable? = null,
    var id: Long = 0,
    var extra: ResourceMarker? = null,
    var entries: List<MediaEntry>? = null,
    var position: Int = -1
) {
    override fun toString(): String {
        // Shows the entry count rather than the entries themselves, and prints null when entries
        // is null.
        return "${StringDecoder.decryptString(byteArrayOf(), 209)}$type${ByteStringDecryptor.decryptString(byteArrayOf(), 247)}$title${ByteStringDecryptor.decryptString(byteArrayOf(), 190)}$subtitle${ByteStringDecryptor.decryptString(byteArrayOf(), 220)}$id${StringDecoder.decryptString(byteArrayOf(), 185)}${entries?.size}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Section && this.type == other.type && this.title == other.title && this.subtitle == other.subtitle && icon == other.icon && id == other.id && extra == other.extra && this.entries == other.entries && this.position == other.position
    }

    override fun hashCode(): Int {
        // Starting at 0 makes the first field's hash the seed. With all defaults the result is
        // 31^7 - 1 wrapped to Int, which is 1742810334.
        var result = 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (entries?.hashCode() ?: 0)
        result = 31 * result + position
        return result
    }
}
