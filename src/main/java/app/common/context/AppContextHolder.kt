package app.common.context

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.annotation.StringRes

/**
 * Holds the running Application for code that has no Context at hand (the fullest of the
 * AppContextHolder names that hold a context). [init] sets it; before that the process's current
 * Application is taken.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {

    private var application: Application? = null

    @JvmStatic
    fun init(context: Context) {
        application = context.applicationContext as? Application ?: context as Application
    }

    @JvmStatic
    fun getApplication(): Application = application ?: currentApplication().also { application = it }

    @JvmStatic
    fun application(): Application = getApplication()

    @JvmStatic
    fun app(): Application = getApplication()

    @JvmStatic
    fun get(): Context = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun context(): Context = getApplication()

    @JvmStatic
    fun currentContext(): Context = getApplication()

    @JvmStatic
    fun getAppContext(): Context = getApplication()

    @JvmStatic
    fun appContext(): Context = getApplication()

    val context: Context
        @JvmName("contextValue") get() = getApplication()

    val appContext: Context
        @JvmName("appContextValue") get() = getApplication()

    @JvmStatic
    fun getString(@StringRes resId: Int): String = getApplication().getString(resId)

    /** The same holder under the nested names some callers use. */
    object AppContext {
        @JvmStatic
        fun get(): Context = getApplication()

        @JvmStatic
        fun context(): Context = getApplication()

        @JvmStatic
        fun getContext(): Context = getApplication()

        @JvmStatic
        fun getApplication(): Application = AppContextHolder.getApplication()
    }

    object Holder {
        @JvmStatic
        fun getAppContext(): Context = getApplication()
    }

    private fun currentApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
