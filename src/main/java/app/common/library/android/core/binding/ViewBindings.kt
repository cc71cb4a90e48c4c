package app.common.library.android.core.binding

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads the picture at [url] into this view with corners of [roundedCorners] px, showing [placeholder] meanwhile and on failure. */
fun ImageView.load(url: String?, roundedCorners: Int, placeholder: Int) {
    Glide.with(this).load(url).transform(RoundedCorners(roundedCorners)).placeholder(placeholder).error(placeholder).into(this)
}

/** Shows this mark with background [shownBackground] while [visible], else hides it (with [hiddenBackground]). */
fun View.visibleOrGone(visible: Boolean, shownBackground: Int, hiddenBackground: Int) {
    visibility = if (visible) View.VISIBLE else View.GONE
    setBackgroundResource(if (visible) shownBackground else hiddenBackground)
}
