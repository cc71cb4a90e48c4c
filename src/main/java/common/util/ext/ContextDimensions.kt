package common.util.ext

import android.content.Context

/** dp to pixels at the context's screen density. */
fun Context.dpToPxFloat(dp: Float): Float = dp * resources.displayMetrics.density

fun Context.dpToPxInt(dp: Float): Int = (dpToPxFloat(dp) + 0.5f).toInt()
