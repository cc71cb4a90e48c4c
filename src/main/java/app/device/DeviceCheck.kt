/*
 * Decodes four maker names once, when the object is first used, and compares each with the
 * device's manufacturer. Both sides are lowercased with the default locale, so the match ignores
 * letter case.
 */
package app.device

import android.os.Build
import app.codec.StringDecoder
import java.util.Locale

/** Tells this device's maker apart: four makers by their (hidden) names, any other by its own. */
object DeviceCheck {
    private val optionA = StringDecoder.decode(byteArrayOf(), 0)
    private val optionB = StringDecoder.decode(byteArrayOf(), 1)
    private val optionC = StringDecoder.decode(byteArrayOf(), 2)
    private val optionD = StringDecoder.decode(byteArrayOf(), 3)

    class Info(val manufacturer: String) {
        fun key(): String = manufacturer.lowercase(Locale.getDefault())
    }

    fun currentInfo(): Info = Info(Build.MANUFACTURER ?: "")

    /**
     * currentInfo builds a new Info on each call, so every check reads Build.MANUFACTURER afresh.
     */
    private fun isMaker(name: String): Boolean = currentInfo().key() == name.lowercase(Locale.getDefault())

    fun isOptionADevice(): Boolean = isMaker(optionA)
    fun isOptionBDevice(): Boolean = isMaker(optionB)
    fun isOptionCDevice(): Boolean = isMaker(optionC)
    fun isOptionDDevice(): Boolean = isMaker(optionD)
}
