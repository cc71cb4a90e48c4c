/*
 * Checks that SummaryDelegate, registered with DelegateAdapter for BillRecord items, binds a
 * record's amount, description and date unchanged into the amount_text, desc_text and date_text
 * views.
 */
package app.ui.holder2

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.config.BillRecord
import app.multitype.DelegateAdapter
import app.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SummaryDelegateTest {

    @Test
    fun aWithdrawalRecordShowsItsAmountDescriptionAndDate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = DelegateAdapter(listOf(BillRecord(date = "2026-12-16", amount = "0.30", desc = "withdrawn")))
        adapter.register(BillRecord::class, SummaryDelegate())

        val parent = FrameLayout(activity)
        // The holder is created and bound directly, without a RecyclerView. The view type comes
        // from getItemViewType, so the adapter picks the delegate registered for BillRecord.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        // The strings appear exactly as stored; the amount and the date are not reformatted.
        assertEquals("0.30", holder.itemView.findViewById<TextView>(R.id.amount_text).text.toString())
        assertEquals("withdrawn", holder.itemView.findViewById<TextView>(R.id.desc_text).text.toString())
        assertEquals("2026-12-16", holder.itemView.findViewById<TextView>(R.id.date_text).text.toString())
    }
}
