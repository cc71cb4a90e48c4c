/*
 * Click helpers that route a view's taps through an RxBinding stream and call the listener with
 * the view itself.
 */
package app.sdk.init

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * throttleFirst passes one tap, then drops taps for the next 500 ms; for example, taps at 0, 200
 * and 600 ms fire at 0 and 600.
 */
fun View.onDebouncedClick(listener: (View) -> Unit) {

    /// 设置点击行为处理
    this.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            listener(this)
        }
}

fun View.setDebouncedClickListener(listener: View.OnClickListener) {
    // 设置点击行为处理
    this.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            listener.onClick(this)
        }
}
