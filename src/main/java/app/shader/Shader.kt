package app.shader

import android.content.Context

/** Process-wide holder that OpenInitializer sets up at startup with the application context. */
class Shader private constructor() {

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    companion object {
        private val lazyInstance by lazy { Shader() }

        fun getInstance(): Shader = lazyInstance
    }
}
