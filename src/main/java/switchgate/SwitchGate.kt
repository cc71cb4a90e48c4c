package switchgate

/** Gate over the config switches (AdSwitches), started by AdSdk once the config sync has begun. */
class SwitchGate private constructor() {

    var initialized = false
        private set

    fun init() {
        initialized = true
    }

    companion object {
        private val lazyInstance by lazy { SwitchGate() }

        fun getInstance(): SwitchGate = lazyInstance
    }
}
