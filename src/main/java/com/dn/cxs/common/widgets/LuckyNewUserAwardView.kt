package com.dn.cxs.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.R

/**
 * The new-user lucky award on the step page: a tap hands its reward state to the listener (0: the
 * reward is still to be opened, 1: it was opened); its close control hands on a close. A "new" mark
 * shows until the guide pointing at it has gone.
 */
class LuckyNewUserAwardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface TalvoZaListener {
        fun onRewardClick(i: Int)

        fun onRewardClose()
    }

    private var listener: TalvoZaListener? = null
    private val award: TextView
    private val mark: View

    var rewardState: Int = 0
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.lucky_award_view, this, true)
        award = findViewById(R.id.lucky_award)
        mark = findViewById(R.id.lucky_award_new)
        award.setOnClickListener { listener?.onRewardClick(rewardState) }
        findViewById<View>(R.id.lucky_award_close).setOnClickListener { listener?.onRewardClose() }
        showState()
    }

    fun setTalvoZaListener(value: TalvoZaListener) {
        listener = value
    }

    fun updateRewardState(state: Int) {
        rewardState = state
        showState()
    }

    fun onGuideDismissed() {
        mark.visibility = View.GONE
    }

    private fun showState() {
        award.setText(if (rewardState == 0) R.string.lucky_award_open else R.string.lucky_award_opened)
    }
}
