package support.view

import android.view.View
import androidx.core.view.ViewCompat

/** View-tree checks under the name the callers import. */
object ViewTreeUtils {

    /** Whether [view] went through at least one layout since it was last attached. */
    fun isLaidOut(view: View): Boolean = ViewCompat.isLaidOut(view)
}
