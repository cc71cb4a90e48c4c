/*
 * Turns raw image bytes into a Drawable scaled for the current screen. The bytes are treated as
 * drawn for xxhdpi, so BitmapFactory resizes them to the device density. Any throwable raised
 * while decoding is printed and the method returns null.
 */
package app.json

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import java.io.ByteArrayInputStream

internal object BitmapHelper {
    fun decodeDrawable(context: Context, bytes: ByteArray): Drawable? {
        var drawable: BitmapDrawable? = null
        var stream: ByteArrayInputStream? = null
        try {
            stream = ByteArrayInputStream(bytes)
            val options = BitmapFactory.Options().apply {
                // The source density is fixed at xxhdpi (480), so a 300px-wide image decodes to
                // 200px on a 320 dpi screen.
                inDensity = DisplayMetrics.DENSITY_XXHIGH
                inTargetDensity = context.resources.displayMetrics.densityDpi
            }
            val bitmap = BitmapFactory.decodeStream(stream, null, options)
            drawable = BitmapDrawable(context.resources, bitmap)
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (p: Exception) {
                p.printStackTrace()
            }
        }

        return drawable
    }
}
