/*
 * Shows a list of Step entries, each row giving the step's name plus either an icon or a progress
 * bar picked from the step's count. onCreateViewHolder inflates the row and keeps its title, icon
 * and progress bar in a StatusViewHolder, and onBindViewHolder sets the text and visibility.
 */
package app.gallery.photos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.multitype.BaseItemAdapter
import app.main.R
import app.startup.ViewIds
import app.ad.dao.Step

class StatusAdapter : BaseItemAdapter<Step, StatusAdapter.StatusViewHolder>() {
    override fun onBindViewHolder(holder: StatusViewHolder, item: Step) {
        holder.title.text = item.name
        // Only a count of 3 shows the icon. Count 2 and every other value, such as 0 or 5, hide
        // the icon and show the progress bar. Each branch sets both views, so a recycled row never
        // keeps the previous step's state.
        when (item.count) {
            3 -> {
                holder.icon.isVisible = true
                holder.progressBar.isVisible = false
            }

            2 -> {
                holder.icon.isVisible = false
                holder.progressBar.isVisible = true
            }

            else -> {
                holder.icon.isVisible = false
                holder.progressBar.isVisible = true
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatusViewHolder {
        val view = inflater.inflate(R.layout.item_status, parent, false)
        return StatusViewHolder(view)
    }


    inner class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(ViewIds.title)
        val icon: ImageView = view.findViewById(ViewIds.icon)
        val progressBar: ProgressBar = view.findViewById(ViewIds.progress_bar)


    }
}
