package support.core.view

import android.view.View
import androidx.core.view.ViewCompat

/** View-tree questions the pages ask before they measure a view. */
object ViewTreeUtils {

    /** Whether [view] has been through at least one layout since it was last attached. */
    fun isLaidOut(view: View): Boolean = ViewCompat.isLaidOut(view)
}
