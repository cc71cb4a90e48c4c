package app.lib.core.base.json.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Makes the builders of the app's Gson instances. */
object GsonFactory {

    class Builder {
        private val builder = GsonBuilder()

        fun build(): Gson = builder.create()
    }

    fun builder(): Builder = Builder()
}
