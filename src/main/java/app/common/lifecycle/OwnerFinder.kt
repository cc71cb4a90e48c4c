package app.common.lifecycle

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** Finds the LifecycleOwner behind a view's Context: the context itself or one it wraps (an Activity). */
object OwnerFinder {
    fun find(context: Context?): LifecycleOwner? {
        var current: Context? = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
