package app.view

import android.view.View
import java.util.concurrent.TimeUnit

// Ignores clicks that arrive within the delay of the last handled click
class DebouncedClickListener(
    private val delay: Long,
    private val unit: TimeUnit,
    private var action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > unit.toMillis(delay)) {
            lastClickTime = currentTime
            action(v)
        }
    }
}
