/*
 * Holds one mutable media item with twelve fields and gives it value semantics. equals and
 * hashCode both cover every field, so entries with the same contents match in sets, maps and list
 * comparisons. toString prints only a subset of the fields, joined by decoded separator strings.
 */
package app.menu.model

import android.net.Uri
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.search.model.SearchRecord

class MediaEntry(
    var title: String = "",
    var rank: Int = 0,
    var index: Int = 0,
    var subtitle: String = "",
    var summary: String = "",
    var start: Long = 0,
    var duration: Long = 0,
    var path: String = "",
    var source: SearchRecord? = null,
    var flags: Int = -1,
    var uri: Uri? = null,
    var tag: String = "",
    ) {
    override fun toString(): String {
        // Start, source, flags, uri and tag are left out of this text, so two unequal entries can
        // print the same.
        return "${StringDecoder.decryptString(byteArrayOf(), 97)}$title${ByteStringDecryptor.decryptString(byteArrayOf(), 23)}$rank${ByteStringDecryptor.decryptString(byteArrayOf(), 48)}$index${ByteStringDecryptor.decryptString(byteArrayOf(), 48)}$subtitle${StringDecoder.decryptString(byteArrayOf(), 66)}$summary${StringDecoder.decryptString(byteArrayOf(), 10)}$duration${ByteStringDecryptor.decryptString(byteArrayOf(), 140)}$path"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MediaEntry && title == other.title && rank == other.rank && index == other.index && subtitle == other.subtitle && summary == other.summary && start == other.start && duration == other.duration && path == other.path && source == other.source && flags == other.flags && uri == other.uri && tag == other.tag
    }

    /**
     * Folds the same fields as equals, in the same order, with multiplier 31 and wrapping Int
     * overflow. For a default entry only flags is nonzero (-1), and it is then multiplied by 31
     * twice, giving -961.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + rank
        result = 31 * result + index
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + flags
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        return result
    }
}
