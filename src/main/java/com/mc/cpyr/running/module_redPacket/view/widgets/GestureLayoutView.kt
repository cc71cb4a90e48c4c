package com.mc.cpyr.running.module_redPacket.view.widgets

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.redpacket.view.RedPacketView
import com.mc.cpyr.running.common.bank.GoldType
import ui.util.display.DimensionUtils

/**
 * The red-packet pages' gesture layout: it hosts the page in [container] and lays the coin ring
 * over it. Scrolling the page tells the listener the touch mode; the ring runs while the gold is
 * shown, reports its progress as it goes and, once full, the start of a reward.
 */
class GestureLayoutView(context: Context) : FrameLayout(context), RedPacketView {

    /** How the hosted page is being touched. */
    enum class TouchMode {
        SCROLL,
    }

    override val container: ViewGroup = FrameLayout(context).apply { id = View.generateViewId() }

    private val ring = CircleProgressView(context)

    private var touchStateListener: RedPacketView.TouchStateListener? = null

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = DimensionUtils.dpToPx(context, 48)
        val margin = DimensionUtils.dpToPx(context, 16)
        addView(ring, LayoutParams(size, size, Gravity.TOP or Gravity.END).apply {
            setMargins(margin, margin, margin, margin)
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            touchStateListener?.onTouchModeChanged(TouchMode.SCROLL)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun updateProgress(progress: Int) {
        ring.updatePercentage(progress)
    }

    /** Stops the ring where it is. */
    override fun reset() {
        ring.cancelAnimation()
    }

    /** Shows the ring and runs it on; a full ring starts a new round. */
    override fun showGold(type: GoldType) {
        ring.visibility = View.VISIBLE
        if (ring.percentage >= MAX_PROGRESS) ring.reset()
        ring.startAnimation()
    }

    override fun hideGold(type: GoldType) {
        ring.cancelAnimation()
        ring.visibility = View.GONE
    }

    override fun setUpdateTouchStateListener(touchStateListener: RedPacketView.TouchStateListener) {
        this.touchStateListener = touchStateListener
        ring.setAnimListener(touchStateListener)
    }

    private companion object {
        /** The ring's full value (CircleProgressView counts to 1000). */
        const val MAX_PROGRESS = 1_000
    }
}
