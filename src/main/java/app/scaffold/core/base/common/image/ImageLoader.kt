package app.scaffold.core.base.common.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Shows the picture at [url], cut round when [roundIcon]; [failureRes] while it loads and when it fails. */
fun ImageView.loadImage(url: String?, roundIcon: Boolean = false, failureRes: Int = 0) {
    var request = Glide.with(this).load(url)
    if (roundIcon) request = request.transform(CircleCrop())
    if (failureRes != 0) request = request.placeholder(failureRes).error(failureRes)
    request.into(this)
}
