package app.timer

import android.os.CountDownTimer
import android.widget.TextView

/** Counts down a set duration on a text view, showing the whole seconds left each second. */
class CountdownTimer {

    private var duration = 0L
    private var timer: CountDownTimer? = null

    fun setDuration(millis: Long) {
        duration = millis
    }

    fun start(view: TextView) {
        cancel()
        timer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                view.text = ((millisUntilFinished + 999L) / 1000L).toString()
            }

            override fun onFinish() {
                view.text = "0"
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
