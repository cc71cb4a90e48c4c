package goldview.helper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner

/** Ties a gold view to its page, so that its gold animation runs while the page's view lives. */
object GoldViewHelper {
    fun bind(view: View, fragment: Fragment) {
        view.setViewTreeLifecycleOwner(fragment.viewLifecycleOwner)
    }
}
