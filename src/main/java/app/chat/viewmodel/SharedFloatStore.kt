package app.chat.viewmodel

/** Keeps the red-packet page's success rate for the page it opens: the global float state. */
class SharedFloatStore private constructor() {

    fun saveRate(rate: Float) = AdManagerHolder.floatData.setValue(rate)

    companion object {
        val instance = SharedFloatStore()
    }
}
