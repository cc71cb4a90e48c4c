package app.base.kit.runtime.hooks.trace

import android.util.Log

/** Trace marks: where a call came from, and which classes were loaded. */
object TraceHooks {
    private const val TAG = "TraceHooks"

    /** The class and method that called the caller of this function, as "Class.method". */
    fun callSiteTag(): String {
        val frame = Throwable().stackTrace.getOrNull(2) ?: return ""
        return frame.className.substringAfterLast('.') + "." + frame.methodName
    }

    /** Notes that the calling class was loaded. */
    fun onClassInit() {
        Log.d(TAG, callSiteTag())
    }
}
