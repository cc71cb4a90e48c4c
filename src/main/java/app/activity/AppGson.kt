package app.activity

import android.app.Application
import app.context.AppContextHolder
import com.google.gson.Gson

/** The running app's shared Gson, as the task configs read it from the Application. */
internal fun Application.getGson(): Gson = AppContextHolder.getInstance().getGson()
