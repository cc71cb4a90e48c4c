/*
 * Describes one message row for a data-binding list, where plain properties carry text and counts
 * and observable fields let bound views react. The read state drives the selected flag through a
 * callback registered at construction, so updating state is enough to refresh selection. Equality
 * and hashing use only the nine constructor properties.
 */
package app.message.viewmodel

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.adapter.ListItem
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.settings5.DefaultValues
import app.settings5.Dimens
import app.settings5.LayoutConstants
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType

class MessageViewModel(

    var name: String = "",
    var summary: String = StringDecoder.decryptString(byteArrayOf(), 228),
    var time: String = "",
    var extra: String = "",
    var state: ObservableInt = ObservableInt(0),
    var label: ObservableField<String> = ObservableField(ByteStringDecryptor.decryptString(byteArrayOf(), 77)),
    var position: Int = 0,
    var type: String = MsgType.DEFAULT.type,
    var unreadCount: Int = DefaultValues.unreadCount,

    ) : ListItem {
    var textColor: Int = DefaultValues.textColor
    var badgeColor: Int = DefaultValues.badgeColor
    var iconRes: Int = DefaultValues.iconRes

    val layoutRes = LayoutConstants.messageItem
    var dividerColor: Int = DefaultValues.dividerColor
    /**
     * Returning the layout id as the item type lets an adapter pick the row layout straight from
     * this value.
     */
    override val itemType: Int
        get() = layoutRes

    var selected: ObservableBoolean = ObservableBoolean(false)
    var subtitle: ObservableField<String> = ObservableField("")

    // Keeps [selected] in sync with the read state.
    init {
        // Seeds selected up front, since the callback below fires only on later changes.
        selected.set(state.get() == MsgReadState.CLICK.state)
        // The listener is attached to the ObservableInt held at construction; assigning a new
        // object to state later leaves selected tied to the old one.
        state.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                selected.set(state.get() == MsgReadState.CLICK.state)
            }
        })
    }

    /**
     * As a member extension this can only be called where the view model is in scope, for example
     * inside with(model); toInt truncates, so 12.7 pixels gives 12.
     */
    fun Context.getDimensionPx(): Int {
        return resources.getDimension(Dimens.messageItem).toInt()
    }

    fun getDisplaySummary() = summary + StringDecoder.decryptString(byteArrayOf(), 182)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageViewModel) {
            return false
        }
        // Colors, icon, subtitle and selected are not compared, so two rows differing only in
        // those count as equal.
        return name == other.name && summary == other.summary && time == other.time &&
            extra == other.extra && state == other.state && label == other.label && position == other.position &&
            type == other.type && unreadCount == other.unreadCount
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = ((31 * result) + summary.hashCode())
        result = ((31 * result) + time.hashCode())
        result = ((31 * result) + extra.hashCode())
        result = ((31 * result) + state.hashCode())
        result = ((31 * result) + label.hashCode())
        // Int properties are mixed in directly, since an Int's hash is its own value.
        result = ((31 * result) + position)
        result = ((31 * result) + type.hashCode())
        result = ((31 * result) + unreadCount)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decryptString(byteArrayOf(), 165) + name + ByteStringDecryptor.decryptString(byteArrayOf(), 37) +
            summary + StringDecoder.decryptString(byteArrayOf(), 105) + time +
            ByteStringDecryptor.decryptString(byteArrayOf(), 119) + extra + ByteStringDecryptor.decryptString(byteArrayOf(), 172) +
            state + StringDecoder.decryptString(byteArrayOf(), 105) + label +
            StringDecoder.decryptString(byteArrayOf(), 59) + position + ByteStringDecryptor.decryptString(byteArrayOf(), 24) +
            type + ByteStringDecryptor.decryptString(byteArrayOf(), 39) + unreadCount + ByteStringDecryptor.decryptString(byteArrayOf(), 59)
    }
}
