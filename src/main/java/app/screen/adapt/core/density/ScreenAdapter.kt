package app.screen.adapt.core.density

/** The screen-adaptation switch: [start] turns adaptation on when it is enabled. */
class ScreenAdapter private constructor() {

    var isEnabled: Boolean = true
        private set

    var isStarted: Boolean = false
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun start() {
        isStarted = isEnabled
    }

    companion object {
        private val shared by lazy { ScreenAdapter() }

        @JvmStatic
        fun getInstance(): ScreenAdapter = shared
    }
}
