/*
 * Turns each AppItem into a list row that shows its icon as a thumbnail and its path as a caption.
 * onCreateViewHolder inflates the row and keeps its views in a PhotoViewHolder, and
 * onBindViewHolder refills those views for each item.
 */
package app.gallery.photos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.multitype.BaseItemAdapter
import app.main.R
import app.startup.ViewIds
import app.ad.dao.AppItem

class PhotoAdapter : BaseItemAdapter<AppItem, PhotoAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PhotoViewHolder {
        // attachToRoot is false, so the RecyclerView adds the row itself when it is placed.
        val view = inflater.inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, item: AppItem) {
        holder.thumbnail.setImageDrawable(item.icon)
        holder.caption.text = item.path
    }

    inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder, so binding a recycled row does not repeat
         * findViewById.
         */
        val thumbnail: ImageView = view.findViewById(ViewIds.thumbnail)
        val caption: TextView = view.findViewById(ViewIds.caption)
    }

}
