package app.logging

import android.util.Log

/** Hands out loggers that write under one tag. */
object Logger {

    class AdLoader(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }

    fun create(tag: String): AdLoader = AdLoader(tag)

    fun forTag(tag: String): AdLoader = AdLoader(tag)
}
