/*
 * Holds the title, subtitle, label, count, level and rank shown for one row of a multi-type list.
 * The count is an ObservableInt so that bound views can follow changes to it without replacing the
 * item.
 */
package app.message.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.settings5.DefaultValues
import app.settings5.LayoutConstants
import app.common.adapter.MultiTypeEntity

data class ListItemModel(
    var title: String = "",
    var subtitle:String = "",
    var label: String = "",
    var count: ObservableInt = ObservableInt(0),
    var level: Int = 0,
    var rank: Int = DefaultValues.DEFAULT_RANK
    ): MultiTypeEntity {
    init {
        ObservableField<String>("")
    }
    /**
     * Because this is declared in the body and not in the constructor, the generated equals,
     * hashCode and copy ignore it, and every instance reports the same layout type.
     */
    override val itemType: Int = LayoutConstants.ITEM_TYPE
    /**
     * Places each of the six properties after a piece returned by a decoder call, then adds one
     * final decoded piece.
     */
    override fun toString(): String {
        return ByteStringDecryptor.decryptString(
            byteArrayOf(),
            154
        ) + title + ByteStringDecryptor.decryptString(
            byteArrayOf(), 253
        ) + subtitle + StringDecoder.decode(
            byteArrayOf(), 199
        ) + label + StringDecoder.decode(
            byteArrayOf(), 81
        ) + count + ByteStringDecryptor.decryptString(
            byteArrayOf(), 213
        ) + level + ByteStringDecryptor.decryptString(
            byteArrayOf(), 218
        ) + rank + StringDecoder.decode(byteArrayOf(), 18)
    }
}
