/*
 * Builds a popup window and shows it beside an anchor view. Callers chain the setters from
 * create() and then call build, which applies them to the window and lets the view listener bind
 * the content. showAd measures the content, turns the gravities into offsets and shows the window,
 * dimming the anchor's root first when asked. Dismissal, through finishFlow or an outside touch,
 * removes the dim and then calls the caller's dismiss listener.
 */
package app.startup.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The battery page's popup: a PopupWindow made from a layout, shown beside the view it is anchored to
 * (vertical position 1 above, 2 below, else centred on the anchor; horizontal 1 left, 2 right, else
 * centred), optionally dimming the page behind it.
 */
class AdLoadingFragmentHolder private constructor() {

    /** Called once the content view is made, to bind its controls. */
    fun interface OnViewListener {
        fun initViews(contentView: View, holder: AdLoadingFragmentHolder)
    }

    companion object {
        fun create(): AdLoadingFragmentHolder = AdLoadingFragmentHolder()
    }

    private val window = PopupWindow()
    private var contentView: View? = null
    private var focusAndOutsideEnable = true
    private var backgroundDimEnable = false
    private var viewListener: OnViewListener? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var dimDrawable: ColorDrawable? = null
    private var dimmedRoot: ViewGroup? = null

    fun setFocusAndOutsideEnable(enable: Boolean) = apply { focusAndOutsideEnable = enable }

    fun setContentView(context: Context, layoutId: Int) = apply {
        // The layout is inflated without a parent, so its root's layout params are dropped and the
        // window sizes it as WRAP_CONTENT.
        contentView = LayoutInflater.from(context).inflate(layoutId, null)
    }

    fun setBackgroundDimEnable(enable: Boolean) = apply { backgroundDimEnable = enable }

    fun setOnViewListener(listener: OnViewListener) = apply { viewListener = listener }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) = apply { dismissListener = listener }

    fun build(): AdLoadingFragmentHolder {
        // setContentView must come first; settings changed after build do not reach the window.
        val view = contentView ?: throw IllegalStateException("no content view")
        window.contentView = view
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.isFocusable = focusAndOutsideEnable
        window.isOutsideTouchable = focusAndOutsideEnable
        // A background is set so that outside touches can dismiss the window when
        // focusAndOutsideEnable is true.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setOnDismissListener {
            clearDim()
            dismissListener?.onDismiss()
        }
        viewListener?.initViews(view, this)
        return this
    }

    fun isLoaded(): Boolean = window.isShowing

    fun showAd(anchor: View, verticalGravity: Int, horizontalGravity: Int) {
        val view = contentView ?: return
        // Unspecified specs measure the content at the size it wants, which the offsets below use.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = when (horizontalGravity) {
            1 -> -view.measuredWidth
            2 -> anchor.width
            else -> (anchor.width - view.measuredWidth) / 2
        }
        // showAsDropDown places the window below the anchor; the offset moves it from there.
        val y = when (verticalGravity) {
            // Example with an anchor of 200×50 and content of 100×80. Vertical 1 gives y = -130,
            // so the popup's bottom sits on the anchor's top; 2 gives 0, directly below; anything
            // else gives -65, centring both 25 px above the anchor's bottom. Horizontal 1 gives x
            // = -100, 2 gives 200, and anything else gives 50.
            1 -> -(anchor.height + view.measuredHeight)
            2 -> 0
            else -> -(anchor.height + view.measuredHeight) / 2
        }
        if (backgroundDimEnable) dim(anchor.rootView as? ViewGroup)
        window.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY)
    }

    fun finishFlow() {
        window.dismiss()
    }

    private fun dim(root: ViewGroup?) {
        if (root == null) return
        val drawable = ColorDrawable(Color.BLACK).apply {
            setBounds(0, 0, root.width, root.height)
            // 255 × 0.7 truncates to 178, so the page behind shows through at about 30%.
            alpha = (255 * 0.7f).toInt()
        }
        root.overlay.add(drawable)
        dimDrawable = drawable
        dimmedRoot = root
    }

    private fun clearDim() {
        val drawable = dimDrawable ?: return
        dimmedRoot?.overlay?.remove(drawable)
        dimDrawable = null
        dimmedRoot = null
    }
}
