/*
 * Looks up text and colors by resource id through AppContextProvider's resources; colors are
 * resolved without a theme.
 */
package app.json

import androidx.core.content.res.ResourcesCompat
import app.core.AppContextProvider

internal object TextHelper {
    fun getText(resId: Int): CharSequence {
        return AppContextProvider.resources2.getText(resId)
    }

    fun getColor(resId: Int): Int {
        return ResourcesCompat.getColor(AppContextProvider.resources2, resId, null)
    }
}
