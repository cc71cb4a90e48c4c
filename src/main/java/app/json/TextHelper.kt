package app.json

import androidx.core.content.res.ResourcesCompat
import app.core.AppContextProvider

internal object TextHelper {
    fun getText(resId: Int): CharSequence {
        return AppContextProvider.getResources().getText(resId)
    }

    fun getColor(resId: Int): Int {
        return ResourcesCompat.getColor(AppContextProvider.getResources(), resId, null)
    }
}
