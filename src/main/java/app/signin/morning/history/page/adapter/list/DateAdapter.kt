/*
 * Binds each sign-in timestamp to one row of the history list and shows it as a date and time.
 */
package app.signin.morning.history.page.adapter.list

import app.feed.model.Section
import app.steps.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.DateFormat
import java.util.Date

/** The sign-in history rows: the date and time of each sign-in. */
internal class DateAdapter : BaseQuickAdapter<Section.Timestamp, BaseViewHolder>(R.layout.item_sign_in_date) {

    override fun convert(holder: BaseViewHolder, item: Section.Timestamp) {
        // The formatter uses the device's default locale and time zone, so the same millis can
        // read differently on different devices.
        holder.setText(R.id.dateText, DateFormat.getDateTimeInstance().format(Date(item.millis)))
    }
}
