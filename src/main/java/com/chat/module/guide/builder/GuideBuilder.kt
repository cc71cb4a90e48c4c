package com.chat.module.guide.builder

import android.app.Activity
import android.view.View
import com.chat.module.guide.Guide
import com.chat.module.guide.listener.OnSlideListener
import com.chat.module.guide.listener.OnTargetClickListener
import com.chat.module.guide.listener.OnVisibilityChangedListener
import framework.widget.common.view.provider.ChartViewProvider

/** Sets up a [Guide]: the view it points at, how the dim overlay looks, the views shown beside it and its listeners. */
class GuideBuilder {

    private val config = Guide.Config()

    fun setTargetView(view: View) = apply { config.target = view }

    /** The overlay's dimness, 0..255. */
    fun setAlpha(alpha: Int) = apply { config.alpha = alpha }

    /** The corner radius (dp) of the lit hole around the target. */
    fun setHighTargetCorner(corner: Int) = apply { config.corner = corner }

    /** Whether the overlay also dims the target. */
    fun setOverlayTarget(overlay: Boolean) = apply { config.overlayTarget = overlay }

    /** Whether touches outside the target pass through to the page below. */
    fun setOutsideTouchable(touchable: Boolean) = apply { config.outsideTouchable = touchable }

    fun setPaddingLeft(padding: Int) = apply { config.paddingLeft = padding }

    fun setPaddingTop(padding: Int) = apply { config.paddingTop = padding }

    fun setPaddingRight(padding: Int) = apply { config.paddingRight = padding }

    fun setPaddingBottom(padding: Int) = apply { config.paddingBottom = padding }

    fun addComponent(component: ChartViewProvider) = apply { config.components.add(component) }

    fun setOnTargetClickListener(listener: OnTargetClickListener) = apply { config.targetClick = listener }

    fun setOnSlideListener(listener: OnSlideListener) = apply { config.slide = listener }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) = apply { config.visibility = listener }

    internal fun config() = config

    fun createGuide(activity: Activity): Guide = Guide(activity, config)
}
