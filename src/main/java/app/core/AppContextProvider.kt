/*
 * Supplies the process Application, its context and resources, preferring the settable application
 * field and falling back to AppContextHolder when it is null; also forwards toast text to
 * ToastHelper.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.common.context.AppContextHolder
import app.toast.ToastHelper

object AppContextProvider {
    @JvmField
    var application: Application? = null

    val resources2: Resources
        get() = getApplication().resources

    val appContext: Context
        get() = getApplication().applicationContext

    /**
     * Every getter here goes through this method.
     */
    fun getApplication(): Application {
        return application ?: AppContextHolder.getApplication()
    }

    fun showToast(message: String){
        ToastHelper.instance.show(message)
    }
}
