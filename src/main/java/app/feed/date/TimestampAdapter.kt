/*
 * Binds each Timestamp item to a row of the timestamp layout and shows its millis as text
 * formatted with one shared date format that is built once, on first use.
 */
package app.feed.date

import app.feed.Layouts
import app.feed.ViewIds
import app.feed.model.Section.Timestamp
import app.codec.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

internal class TimestampAdapter : BaseQuickAdapter<Timestamp, BaseViewHolder>(Layouts.timestamp) {
    
    // Null when the pattern cannot be turned into a format
    val dateFormat: SimpleDateFormat? by lazy {
        try {
            // The pattern comes from StringDecoder.decode; any exception from the decode or from
            // the SimpleDateFormat constructor is caught.
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 11))
        } catch (e: Exception) {
            null
        }
    }
    
    override fun convert(holder: BaseViewHolder, item: Timestamp) {
        // When dateFormat is null, the safe call passes null to setText instead of formatting the
        // millis.
        holder.setText(ViewIds.timeText, dateFormat?.format(item.millis))
    }
}
