/*
 * Small view helpers for network checks, inflation, lookup by id, debounced clicks and setting
 * text by id; lookup and text setting print any exception and continue.
 */
package app.view

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.codec.StringDecoder
import java.util.concurrent.TimeUnit

fun isNetworkAvailable(context: Context?): Boolean {
    // A null context, or no active network, gives false.
    context?.let { ctx ->
        val connMgr = ctx.getSystemService(StringDecoder.decode(byteArrayOf(), 99)) as ConnectivityManager
        connMgr.activeNetworkInfo?.let {
            return it.isAvailable
        }
    }
    return false
}

fun inflate(context: Context, resource: Int, container: ViewGroup, attach: Boolean): View = LayoutInflater.from(context).inflate(resource, container, attach)

fun <T : View> findById(view: View, resId: Int): T? {
    return try {
        view.findViewById<View>(resId) as T?
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The default allows one handled click per 500 milliseconds; each call installs a new listener
 * whose last click time starts at zero, so the next click always runs.
 */
fun View.debouncedClick(
    debounceTime: Long = 500L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    action: (View) -> Unit
) {
    this.setOnClickListener(DebouncedClickListener(debounceTime, unit, action))
}

fun setTextById(view: View, viewId: Int, text: String) {
    try {
        // If no view has this id, findViewById returns null and the text is not set.
        view.findViewById<TextView?>(viewId)?.apply { this.text = text }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
