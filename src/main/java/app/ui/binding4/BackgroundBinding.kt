/*
 * Sets a view's background to the drawable built from the given loader builder.
 */
package app.ui.binding4

import android.view.View
import com.mc.cpyr.lib_common.databinding.DrawableLoader

fun setLoaderBackground(view: View, loader: DrawableLoader.Builder) {
    view.background = loader.build()
}
