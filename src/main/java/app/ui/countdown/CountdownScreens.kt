/*
 * Saves a StepHistory to JsonStore and loads it back; each call works out its storage key through
 * ByteStringDecryptor when it runs.
 */
package app.ui.countdown

import app.codec.ByteStringDecryptor
import app.cache.json.JsonStore
import app.steps.bean.StepHistory

class CountdownScreens {

    // ----------------------------------------------------------
    // Public helpers
    // ----------------------------------------------------------

    fun saveSteps(stepHistory: StepHistory) =
        JsonStore.store(ByteStringDecryptor.decryptString(byteArrayOf(), 170), stepHistory)

    /**
     * The class argument tells JsonStore which type to build from the stored data.
     */
    fun loadSteps() =
        JsonStore.load<StepHistory>(ByteStringDecryptor.decryptString(byteArrayOf(), 22), StepHistory::class.java)

    companion object {
        init {
            ByteStringDecryptor.decryptString(byteArrayOf(), 3)
        }
    }
}
