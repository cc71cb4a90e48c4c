/*
 * One Runnable drives the loop on the main thread and reposts itself after each jump, so the view
 * keeps jumping until stop removes it.
 */
package app.effects.anim

import android.os.Handler
import android.os.Looper
import android.view.View

/** Makes a view jump once every [setInterval] ms from [start] until [stop]. */
class AnimatedIconHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var interval = 2000L
    private var target: View? = null

    private val jump = object : Runnable {
        override fun run() {
            val view = target ?: return
            // Each jump rises by 15% of the view's height and falls back, taking 150 ms each way;
            // a 200 px view goes up 30 px.
            val height = view.height * 0.15f
            view.animate().translationY(-height).setDuration(150L).withEndAction {
                view.animate().translationY(0f).setDuration(150L).start()
            }.start()
            handler.postDelayed(this, interval)
        }
    }

    fun setInterval(millis: Long) {
        interval = millis
    }

    fun start(view: View) {
        // Stopping first keeps a single loop running and resets the previous view's offset.
        stop()
        target = view
        handler.postDelayed(jump, interval)
    }

    fun stop() {
        handler.removeCallbacks(jump)
        target?.animate()?.cancel()
        target?.translationY = 0f
        target = null
    }
}
