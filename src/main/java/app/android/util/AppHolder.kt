/*
 * Holds one process-wide Application for the whole app. Call init before getContext, because
 * reading the lateinit property before then throws. Any Context passed to init is reduced to its
 * Application first.
 */
package app.android.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppHolder  {

    lateinit var application: Application

    fun getContext():Context{
        return application
    }
    fun init(context:Context){
        application = context.toApplication()
    }

    fun Context.toApplication(): Application {
        if (this is Application) {
            return this
        }
        val appContext = this.applicationContext
        return if (appContext is Application) appContext else appContext as Application
    }
}
