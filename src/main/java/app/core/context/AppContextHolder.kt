/*
 * Holds the application context given at start-up and hands out the app's shared Gson.
 */
package app.core.context

import android.content.Context
import com.google.gson.Gson

/**
 * 持有应用 Context，由 Application 启动时设置。
 */
object AppContextHolder {
    private var context: Context? = null

    fun init(context: Context) {
        // Keeps the application context rather than the given one, so no page is held. It falls
        // back to the given context when that is null.
        this.context = context.applicationContext ?: context
    }

    /**
     * Throws IllegalStateException until init has run.
     */
    @JvmStatic
    fun appContext(): Context = context ?: throw IllegalStateException("AppContextHolder not initialized")

    @JvmStatic
    fun getInstance(): AppContextHolder = this

    /** The app's shared Gson. */
    fun provideGson(): Gson = app.context.AppContextHolder.getInstance().getGson()
}
