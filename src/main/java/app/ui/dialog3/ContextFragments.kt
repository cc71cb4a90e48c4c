/*
 * Resolves a Context to the lifecycle owner and fragment manager a dialog needs; an activity or
 * fragment is accepted, and any other context throws IllegalArgumentException with a decoded
 * message. ContextFragments forwards to the extension functions.
 */
package app.ui.dialog3

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.codec.StringDecoder

/**
 * 将上下文转为生命周期持有者
 */
internal fun Context.asHost(): LifecycleOwner = when (this) {
    is FragmentActivity -> this
    is Fragment -> this
    else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 33))
}


/**
 * An activity yields its support manager and a fragment its child manager, so shown fragments
 * belong to that host.
 */
internal fun Context.getFragmentManager(): FragmentManager = when (this) {
    is FragmentActivity -> supportFragmentManager
    is Fragment -> childFragmentManager
    else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 222))
}

/** The object form the callers use (`ContextFragments.asHost(context)`) for the functions above. */
object ContextFragments {
    fun asHost(context: Context): LifecycleOwner = context.asHost()

    fun getFragmentManager(context: Context): FragmentManager = context.getFragmentManager()
}
