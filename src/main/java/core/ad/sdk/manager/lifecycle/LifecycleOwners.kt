package core.ad.sdk.manager.lifecycle

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** The LifecycleOwner behind a Context: the context itself, or the one it wraps (an Activity). */
fun Context.toLifecycleOwner(): LifecycleOwner {
    var context: Context = this
    while (context !is LifecycleOwner && context is ContextWrapper) {
        context = context.baseContext
    }
    return context as LifecycleOwner
}
