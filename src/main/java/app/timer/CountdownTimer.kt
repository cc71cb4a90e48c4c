package app.timer

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit
import android.widget.TextView

/**
 * Counts down a set duration on a text view, showing the whole seconds left each second; or, made
 * for a page, runs a task once after a delay unless the page is destroyed first.
 */
class CountdownTimer() {

    private var host: LifecycleOwner? = null

    constructor(host: LifecycleOwner) : this() {
        this.host = host
    }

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

    /** Runs [action] on the main thread after [amount] [unit]s, unless the page is destroyed first. */
    fun schedule(unit: TimeUnit, amount: Long, action: Runnable) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(action, unit.toMillis(amount))
        host?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                handler.removeCallbacks(action)
            }
        })
    }
}
