package lib.running.module.redpacket.res.support

import android.view.MotionEvent

/** Is handed the touch events of a red-packet page; true when it used the event. */
interface TouchEventListener {
    fun handleTouchEvent(event: MotionEvent?): Boolean = false
}
