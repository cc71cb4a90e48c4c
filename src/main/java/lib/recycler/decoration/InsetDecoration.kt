package lib.recycler.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import ads.controller.state.NativeAdItem
import adkit.render.style.DefaultAdStyle

/** The default ad style inset by [insets] (left, top, right, bottom in px) inside its feed row. */
class InsetDecoration(private val insets: Rect) : DefaultAdStyle() {
    override fun buildView(context: Context, parent: ViewGroup, item: NativeAdItem): View {
        val view = super.buildView(context, parent, item)
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        return view
    }
}
