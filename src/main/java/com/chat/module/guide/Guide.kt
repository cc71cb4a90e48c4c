/*
 * Shows a guide by adding a full-screen overlay to the activity's content view. Guide keeps the
 * shown flag and the listeners' calls. Its inner Overlay works out a hole around the target, adds
 * the components below that hole, paints the dim around it, and turns touches into taps or swipes.
 * The hole rectangle is shared state: place fills it, onDraw cuts it out, and onTouchEvent tests
 * touches against it. show must run before any touch handling, and dismiss undoes it.
 */
package com.chat.module.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chat.module.guide.listener.OnSlideListener
import com.chat.module.guide.listener.OnTargetClickListener
import com.chat.module.guide.listener.OnVisibilityChangedListener
import framework.widget.common.view.provider.ChartViewProvider
import kotlin.math.abs

/**
 * A guide over the page: dims the screen but for a lit hole around the target view, shows its
 * components below the target, and hands a tap or a swipe on the target to its listeners (the guide
 * closes once a listener handled it).
 */
class Guide internal constructor(activity: Activity, private val config: Config) {

    /**
     * The builder shares this object, so later setter calls still change it. Sizes are in dp and
     * are multiplied by density when used, and duration is in milliseconds.
     */
    class Config {
        var target: View? = null
        /**
         * 150 of 255 draws black at about 59% opacity.
         */
        var alpha = 150
        var corner = 0
        var overlayTarget = false
        var outsideTouchable = false
        var cancelable = false
        var paddingLeft = 0
        var paddingTop = 0
        var paddingRight = 0
        var paddingBottom = 0
        var marginStart = 0
        var marginTop = 0
        var duration = 0L
        val components = mutableListOf<ChartViewProvider>()
        var targetClick: OnTargetClickListener? = null
        var slide: OnSlideListener? = null
        var visibility: OnVisibilityChangedListener? = null
    }

    /**
     * The overlay is built together with the Guide, so the dim colour is fixed from config.alpha
     * at createGuide. The other settings are read later, at show, draw and touch.
     */
    private val overlay = Overlay(activity)
    private var shown = false

    fun isShowing() = shown

    /** Puts the guide over [activity]'s content. */
    fun show(activity: Activity) {
        // The flag stops a second show from adding the overlay and its components twice.
        if (shown) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // place runs before addView. Because the overlay fills content, the hole in content's
        // coordinates matches the overlay's own coordinates.
        overlay.place(content)
        content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // A positive duration fades the overlay in from transparent over that many milliseconds. A
        // duration of 0 shows it at once.
        if (config.duration > 0) {
            overlay.alpha = 0f
            overlay.animate().alpha(1f).setDuration(config.duration).start()
        }
        shown = true
        config.visibility?.onShown()
    }

    fun dismiss() {
        // This makes dismiss safe to repeat, so onDismiss runs once for each show.
        if (!shown) return
        shown = false
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        config.visibility?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class Overlay(context: Context) : FrameLayout(context) {

        private val density = resources.displayMetrics.density
        private val hole = RectF()
        /**
         * The alpha is clamped first, so 300 becomes 255 (opaque) and -5 becomes 0.
         */
        private val dim = Paint().apply { color = Color.argb(config.alpha.coerceIn(0, 255), 0, 0, 0) }
        /**
         * A finger may move up to this many pixels before the gesture counts as a swipe.
         */
        private val slop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var downOnTarget = false

        init {
            // FrameLayout skips onDraw by default. This turns drawing on so the dim gets painted.
            setWillNotDraw(false)
        }

        /** Works out the hole around the target in [content]'s coordinates and places the components below it. */
        fun place(content: ViewGroup) {
            // With no target, the hole stays empty and no components are added, so the whole
            // screen is dimmed.
            val target = config.target ?: return
            val rect = Rect()
            target.getDrawingRect(rect)
            // This moves the target's own bounds into content's coordinates. The target must lie
            // inside content, or the call throws.
            content.offsetDescendantRectToMyCoords(target, rect)
            // Padding grows the hole outward. For example, with a target left edge of 100 px,
            // paddingLeft 8 dp and density 2, the hole starts at 84.
            hole.set(
                rect.left - config.paddingLeft * density, rect.top - config.paddingTop * density,
                rect.right + config.paddingRight * density, rect.bottom + config.paddingBottom * density
            )
            val inflater = LayoutInflater.from(context)
            for (component in config.components) {
                val view = component.createView(inflater)
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, component.gravity())
                // config.marginStart is scaled by density, while the component's own margin is
                // added as it is.
                params.leftMargin = component.marginStart() + (config.marginStart * density).toInt()
                params.rightMargin = component.marginEnd()
                // This places the component below the hole. For example, hole.bottom 400 with
                // offsetY 10, marginTop 6 and density 2 gives 400 + 16 × 2 = 432.
                params.topMargin = (hole.bottom + (component.offsetY() + config.marginTop) * density).toInt()
                addView(view, params)
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // With overlayTarget set, or with no hole, the whole view is dimmed.
            if (config.overlayTarget || hole.isEmpty) {
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
                return
            }
            // Under EVEN_ODD the hole, which lies inside the full rectangle, is covered twice and
            // so is left unpainted. That keeps the target lit.
            val path = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                val radius = config.corner * density
                addRoundRect(hole, radius, radius, Path.Direction.CW)
            }
            canvas.drawPath(path, dim)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val target = config.target
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    // Where the finger went down decides how the rest of the gesture is treated.
                    downOnTarget = hole.contains(event.x, event.y)
                    // Returning false on DOWN gives up the whole gesture, so touches outside the
                    // hole reach the page below.
                    if (!downOnTarget && config.outsideTouchable) return false
                }
                // Moving past the slop on either axis makes the gesture a swipe. Clearing
                // downOnTarget makes the swipe fire once and stops the release from counting as a
                // tap.
                MotionEvent.ACTION_MOVE -> if (downOnTarget && target != null &&
                    (abs(event.x - downX) > slop || abs(event.y - downY) > slop)
                ) {
                    downOnTarget = false
                    if (config.slide?.onSlide(target, true) == true) dismiss()
                }
                MotionEvent.ACTION_UP -> if (target != null) {
                    // A tap counts only when both the press and the release land inside the hole.
                    if (downOnTarget && hole.contains(event.x, event.y)) {
                        if (config.targetClick?.onClick(target) == true) dismiss()
                    } else if (!downOnTarget && config.cancelable) {
                        dismiss()
                    }
                }
            }
            // Every other event is consumed, so the page below gets nothing while the guide shows.
            return true
        }
    }
}
