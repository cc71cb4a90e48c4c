package lib.core.util.android.ui.view.layout

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment

/** Runs work once a page's view has been laid out. */
class LayoutWaiter private constructor(private val fragment: Fragment) {

    fun onReady(action: Runnable) {
        fragment.view?.doOnLayout { action.run() }
    }

    companion object {
        fun of(fragment: Fragment) = LayoutWaiter(fragment)
    }
}
