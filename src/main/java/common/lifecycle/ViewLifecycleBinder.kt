package common.lifecycle

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner

/** Ties a view to its page, so that what the view runs lives as long as the page's view. */
object ViewLifecycleBinder {
    fun bind(view: View, fragment: Fragment) {
        view.setViewTreeLifecycleOwner(fragment.viewLifecycleOwner)
    }
}
