package O0O0.o000Oooo.o00OOO0

import android.content.Context
import kotlin.math.roundToInt

/** Screen units under their obfuscated names: o000Oooo turns dp into pixels. */
object o000Oooo {
    @JvmStatic
    fun o000Oooo(context: Context, dp: Int): Int = (context.resources.displayMetrics.density * dp).roundToInt()
}
