/*
 * Holds one lazily created manager that enables or disables the screen adapter, starts it, and
 * then runs the AutoSize setup. init is guarded by readyState, so once a call has finished, later
 * calls return at once. adaptEnabled is read only inside init, so it must be set before the first
 * call. Two debug messages are logged, one before and one after the AutoSize setup.
 */
package app.autosize

import android.content.Context
import app.android.log.debug
import app.android.util.NameProvider
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.Config
import app.screen.adapt.core.density.ScreenAdapter
import common.state.MutableState

class AdaptManager private constructor() {

    var config: Config = Config()

    /**
     * Passed to ScreenAdapter only during init; changing it afterwards has no effect in this
     * class.
     */
    var adaptEnabled = true

    val readyState = MutableState(false)

    /**
     * True only when readyState holds exactly true, so a null or false value both count as not
     * ready.
     */
    val isReady: Boolean
        get() = readyState.value == true

    fun init(context: Context) {
        // Once readyState is true, a repeated call skips restarting the adapter and re-registering
        // the AutoSize listener.
        if (isReady) {
            return
        }
        ScreenAdapter.getInstance().setEnabled(adaptEnabled)
        ScreenAdapter.getInstance().start()
        NameProvider.debug(
            ByteStringDecryptor.decryptString(byteArrayOf(), 126),
            ByteStringDecryptor.decryptString(byteArrayOf(), 102)
        )
        AutoSizeSetup.init()
        // Set only after AutoSizeSetup.init returns, so if setup throws, the manager stays not
        // ready and a later init call repeats every step.
        readyState.value = true
        NameProvider.debug(
            StringDecoder.decryptString(byteArrayOf(
                9,
                18,
                18,
                9,
                31,
                4,
                19,
                18
            ), 46), ByteStringDecryptor.decryptString(byteArrayOf(
                103,
                117,
                110,
                115,
                96,
                96,
                50,
                38,
                53,
                39,
                121,
                30,
                36,
                39,
                38,
                24,
                127,
                3,
                42,
                47,
                61,
                13,
                45,
                30,
                57,
                14,
                17,
                22,
                43,
                4,
                44,
                47,
                41,
                34,
                97
            ), 173)
        )
    }

    companion object {

        /**
         * Kotlin's lazy uses synchronized initialization by default, so one AdaptManager is
         * created even when first accessed from several threads.
         */
        private val lazyInstance = lazy {
            AdaptManager()
        }

        init {
            StringDecoder.decryptString(byteArrayOf(), 178)
        }

        val instance: AdaptManager
            /**
             * JvmName gives Java callers an accessor named instance(); instance, getInstance and
             * loadInstance all return the same lazily created object.
             */
            @JvmName("instance") get() = loadInstance()

        fun getInstance(): AdaptManager = loadInstance()

        fun loadInstance(): AdaptManager = lazyInstance.value

    }
}
