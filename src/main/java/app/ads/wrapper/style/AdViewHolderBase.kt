/*
 * Each control is filled only if its getter returns one; a null getter skips that part. The
 * getters are read after createView runs, so a subclass can hand back the controls it found while
 * inflating the template. The ad's own view is moved out of any earlier parent into the container.
 * Taps on the button and on the whole template go to the item's click listener, and the close
 * control takes the template out of its parent.
 */
package app.ads.wrapper.style

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.ads.wrapper.events.AdEventListener

/**
 * 信息流广告模板：[createView] 给出模板视图，再把广告的标题、描述、按钮、图标和广告视图填进模板给出的控件；
 * 关闭控件移除广告
 */
abstract class AdViewHolderBase : AdEventListener {

    abstract fun createView(context: Context, container: ViewGroup, item: NativeAdItem): View

    open fun getTitleView(): TextView? = null
    open fun getDescView(): TextView? = null
    open fun getButtonView(): TextView? = null
    open fun getImageView(): ImageView? = null
    open fun getCoverImage(): ImageView? = null
    open fun getIconImage(): ImageView? = null
    open fun getContainer(): ViewGroup? = null
    open fun getCloseView(): View? = null
    open fun getCloseButton(): View? = null

    override fun buildView(context: Context, parent: ViewGroup, item: NativeAdItem): View {
        val view = createView(context, parent, item)
        getTitleView()?.text = item.title
        getDescView()?.text = item.description
        getButtonView()?.text = item.buttonText
        item.icon?.let { getIconImage()?.setImageBitmap(it) }
        getContainer()?.let { container ->
            (item.adView.parent as? ViewGroup)?.removeView(item.adView)
            container.addView(item.adView)
        }
        getButtonView()?.setOnClickListener(item.clickListener)
        view.setOnClickListener(item.clickListener)
        (getCloseView() ?: getCloseButton())?.setOnClickListener {
            (view.parent as? ViewGroup)?.removeView(view)
        }
        return view
    }
}
