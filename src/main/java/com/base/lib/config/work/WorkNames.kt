package com.base.lib.config.work

/** Names of the app's alive-day worker: its unique work name and the tag its day count is kept under. */
object WorkNames {

    fun workName(): String = "app_alive_work"

    fun workTag(): String = "app_alive_days"
}
