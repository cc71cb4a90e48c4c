// Stands in for anko's Context.dip extension (anko is not served): [value] dp in pixels.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
