package app.core

/** The app's shared services (its Gson) under the name the withdraw repository reads them by. */
object AppContextHolder {
    fun app(): app.context.AppContextHolder = app.context.AppContextHolder.getInstance()
}
