/*
 * Sets an image if one is given, then makes the view visible.
 */
package app.base.lib.common.ui.view

import android.view.View
import android.widget.ImageView

/**
 * 图片加载：显示图片视图，给了资源时先设置资源
 */
object ImageLoader {

    fun load(view: ImageView, resId: Int = 0) {
        // A resId of 0 keeps whatever image the view already has.
        if (resId != 0) view.setImageResource(resId)
        view.visibility = View.VISIBLE
    }
}
