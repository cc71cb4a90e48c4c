/*
 * Shows a BillRecord's amount, description and date as three text fields in a row inflated from
 * R.layout.summary, with no click handling.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.config.BillRecord
import app.ui.base.mvvm.BindingListAdapter
import app.ui.databinding.SummaryBinding
import app.ui.R

class SummaryDelegate :
    BindingListAdapter<BillRecord>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SummaryHolder {
        return SummaryHolder(
            inflater.inflate(R.layout.summary, parent, false)
        )
    }

    inner class SummaryHolder(itemView: View) :
        BindingListAdapter.BindingViewHolder<BillRecord, SummaryBinding>(itemView) {

        /**
         * All three fields are set on every bind, so a recycled holder never keeps a previous
         * record's text; the values are shown unformatted.
         */
        override fun bind(item: BillRecord) {
            binding.amountText.text = item.amount
            binding.descText.text = item.desc
            binding.dateText.text = item.date
        }
    }
}
