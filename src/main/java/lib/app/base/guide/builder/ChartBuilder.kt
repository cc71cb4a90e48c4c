/*
 * Wraps one GuideBuilder behind chainable setters: each call writes to the builder or its config
 * and returns this builder, and build turns everything set so far into a guide over the activity.
 * The callback setters adapt the helpers' own listener types to the guide library's.
 */
package lib.app.base.guide.builder

import android.app.Activity
import android.view.View
import com.chat.module.guide.builder.GuideBuilder
import com.chat.module.guide.listener.OnSlideListener
import com.chat.module.guide.listener.OnVisibilityChangedListener
import framework.widget.common.view.provider.ChartViewProvider
import lib.app.base.guide.ChartGuide
import lib.app.base.guide.callback.ClickCallback
import lib.app.base.guide.callback.DismissCallback
import lib.app.base.guide.callback.FocusCallback
import lib.chat.module.dialog.callback.DialogCallback

/** Sets up the guide overlay in the form the chat home's guide helpers use. */
class ChartBuilder {

    private val builder = GuideBuilder()

    fun setTarget(view: View) = apply { builder.setTargetView(view) }

    /** How long (ms) the overlay fades in. */
    fun setDuration(duration: Int) = apply { builder.config().duration = duration.toLong() }

    /**
     * One value pads all four sides of the highlight, e.g. 8 gives 8 left, top, right and bottom.
     */
    fun setPadding(padding: Int) = apply {
        builder.setPaddingLeft(padding).setPaddingTop(padding).setPaddingRight(padding).setPaddingBottom(padding)
    }

    fun setOutsideTouchable(touchable: Boolean) = apply { builder.setOutsideTouchable(touchable) }

    /** Whether a tap outside the target closes the guide. */
    fun setCancelable(cancelable: Boolean) = apply { builder.config().cancelable = cancelable }

    /**
     * Same call as setCornerRadius; whichever runs last sets the corner.
     */
    fun setRadius(radius: Int) = apply { builder.setHighTargetCorner(radius) }

    fun setCornerRadius(radius: Int) = apply { builder.setHighTargetCorner(radius) }

    fun setMarginStart(margin: Int) = apply { builder.config().marginStart = margin }

    fun setMarginTop(margin: Int) = apply { builder.config().marginTop = margin }

    /**
     * Passed to addComponent, so each call adds a provider.
     */
    fun setComponent(component: ChartViewProvider) = apply { builder.addComponent(component) }

    fun setOnClickListener(listener: ClickCallback) = apply { builder.setOnTargetClickListener(listener) }

    fun setOnFocusListener(listener: FocusCallback) = apply {
        builder.setOnSlideListener(object : OnSlideListener {
            // The swipe's handled answer is whatever the focus callback returns.
            override fun onSlide(view: View, z: Boolean) = listener.onFocus(view, z)
        })
    }

    fun setOnDismissListener(listener: DismissCallback) = apply {
        builder.setOnVisibilityChangedListener(object : OnVisibilityChangedListener {
            // Only a listener that is also a DialogCallback hears the show; a plain
            // DismissCallback hears only the dismiss.
            override fun onShown() {
                (listener as? DialogCallback)?.onShow()
            }

            override fun onDismiss() = listener.onDismiss()
        })
    }

    fun build(activity: Activity): ChartGuide = builder.createGuide(activity)
}
