package app.ui.config

import android.content.Context
import app.common.context.AppContextHolder

/** The plaque page's settings: [init] reads them from the app's settings file. */
object AppConfig2 {
    private const val FILE = "plaque_settings"

    fun init(): Map<String, *> =
        AppContextHolder.get().getSharedPreferences(FILE, Context.MODE_PRIVATE).all
}
