/*
 * Builds a close button that first counts down and only then shows its icon and accepts input.
 * Construction inflates the layout, reads the countdown length from XML attributes and immediately
 * starts a CountDownTimer. The timer's callbacks update the text each second and, on finish, hide
 * the text, show the icon and re-enable the view. The remaining count lives in a field that the
 * tick callback lowers, and cancelTimer lets the owner stop the timer early.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.codec.ByteStringDecryptor
import app.common.library.core.LayoutResourceIds
import app.ui.resources.StyleableResourceIds
import app.ui.resources.ViewResourceIds
import app.log.Logger

class CountDownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var countdownText: AppCompatTextView

    private lateinit var closeIcon: AppCompatImageView

    /**
     * Seconds left; starts as the XML value (default 3) and is lowered by one on every tick.
     */
    private var countdownSeconds: Int = 3

    private val log get() = Logger.create(ByteStringDecryptor.decryptString(byteArrayOf(), 234))

    private var timer: CountDownTimer? = null

    init {
        val root = View.inflate(context, LayoutResourceIds.countDownCloseView, this)
        countdownText = root.findViewById(ViewResourceIds.countdownText)
        closeIcon = root.findViewById(ViewResourceIds.closeIcon)

        val ta = context.obtainStyledAttributes(attrs, StyleableResourceIds.CountDownCloseView)
        countdownSeconds = ta.getInteger(StyleableResourceIds.CountDownCloseView_countdownSeconds, 3)
        ta.recycle()

        // Runs during construction, so the countdown begins as soon as the view is created, not
        // when it is attached or shown.
        startCountdown()
    }

    /**
     * Stops a running countdown; if called before it ends, onFinish never runs, so the view stays
     * disabled and the icon stays hidden.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    // Shows the remaining seconds, then swaps the text for the close icon and re-enables the view.
    private fun startCountdown() {
        // Disabled while counting so the view cannot be used as a close button until onFinish
        // turns it back on.
        isEnabled = false
        // Total length is countdownSeconds converted to milliseconds, with one tick per second;
        // for 3 that is 3000 ms with ticks about 1000 ms apart.
        timer = object : CountDownTimer(1000L * countdownSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                log.log(ByteStringDecryptor.decryptString(byteArrayOf(), 115) + millisUntilFinished)
                // Shows the current count before lowering it, so the text runs 3, 2 and so on for
                // a start value of 3.
                countdownText.text = countdownSeconds.toString()
                countdownSeconds--
            }

            override fun onFinish() {
                log.log(ByteStringDecryptor.decryptString(byteArrayOf(), 204))
                countdownText.visibility = View.GONE
                closeIcon.visibility = View.VISIBLE
                cancel()
                isEnabled = true
            }
        }
        timer?.start()
    }
}
