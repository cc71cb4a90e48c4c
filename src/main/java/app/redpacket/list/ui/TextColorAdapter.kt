/*
 * Shows header views above withdraw records in one RecyclerView. Positions below the header count
 * map to headers, and the rest map to records, offset by that count.
 */
package app.redpacket.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activity.WithdrawResponse.WithdrawRecord
import app.withdraw.history.ui.LayoutResources
import app.withdraw.history.ui.ViewIds

/** The withdraw history: header views first, then a row (date, amount, note) per record. */
class TextColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headers = mutableListOf<View>()
    private var records: List<WithdrawRecord> = emptyList()

    fun addHeaderView(view: View) {
        headers.add(view)
        notifyDataSetChanged()
    }

    /** Replaces the rows with [list] (none when null). */
    fun o0OO00Oo(list: List<WithdrawRecord>?) {
        records = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = headers.size + records.size

    /**
     * Each header's type is its own index, so onCreateViewHolder can fetch it; all rows share ROW.
     * For example, 2 headers and 3 records give 5 items, and position 3 is a row showing record 1.
     */
    override fun getItemViewType(position: Int): Int = if (position < headers.size) position else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder wraps the header view itself, so a header view can have only this one parent.
        if (viewType != ROW) return object : RecyclerView.ViewHolder(headers[viewType]) {}
        val view = LayoutInflater.from(parent.context).inflate(LayoutResources.withdrawHistoryItem, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < headers.size) return
        val record = records[position - headers.size]
        holder.itemView.findViewById<TextView>(ViewIds.date).text = record.date
        holder.itemView.findViewById<TextView>(ViewIds.amount).text = record.amount
        holder.itemView.findViewById<TextView>(ViewIds.desc).text = record.desc
    }

    private companion object {
        /**
         * Int.MAX_VALUE cannot clash with a header index, which always stays below the header
         * count.
         */
        const val ROW = Int.MAX_VALUE
    }
}
