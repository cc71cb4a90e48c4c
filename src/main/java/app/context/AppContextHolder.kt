package app.context

import com.google.gson.Gson

/** Holds the app-wide services that request code shares, such as its Gson. */
class AppContextHolder private constructor() {
    private val gson = Gson()

    fun getGson(): Gson = gson

    companion object {
        private val shared by lazy { AppContextHolder() }

        fun getInstance(): AppContextHolder = shared
    }
}
