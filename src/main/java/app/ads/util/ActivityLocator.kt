/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, and narrows that result
 * to a FragmentActivity when a lifecycle owner is needed.
 */
package app.ads.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityLocator {
    fun findActivity(context: Context): Activity? {
        var c = context
        if (c is Activity) return c
        // The loop stops at the first base context that is not a wrapper, and the method then
        // returns null.
        while (c is ContextWrapper) {
            val base = c.baseContext
            if (base is Activity) return base
            c = base
        }
        return null
    }

    fun findFragmentActivity(context: Context): LifecycleOwner? {
        val activity = findActivity(context)
        return if (activity is FragmentActivity) activity else null
    }
}
