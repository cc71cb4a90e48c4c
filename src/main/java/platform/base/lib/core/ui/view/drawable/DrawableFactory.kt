/*
 * One factory: a filled rounded rectangle sized by the system display density.
 */
package platform.base.lib.core.ui.view.drawable

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/** 代码生成的背景 */
object DrawableFactory {

    /** [color] 的圆角矩形，圆角 [radiusDp] dp */
    fun roundRect(color: Int, radiusDp: Float): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        // Uses Resources.getSystem() rather than a context; for example, 8 dp at density 2.75
        // gives a 22 px radius.
        cornerRadius = radiusDp * Resources.getSystem().displayMetrics.density
    }
}
