package lib.framework.android.app.base.ui

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the framework's pages that run as a fragment in a container activity but are written
 * against their host: [intent], [window], [supportFragmentManager] and [finish] are the host
 * activity's, [onCreate] runs once the page is created and [scope] lives as long as the page.
 */
abstract class BaseBindingFragment : Fragment() {

    val intent: Intent get() = requireActivity().intent

    val window: Window get() = requireActivity().window

    val supportFragmentManager: FragmentManager get() = requireActivity().supportFragmentManager

    /** Runs when the page is created. */
    abstract fun onCreate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    fun scope(): CoroutineScope = lifecycleScope

    fun finish() {
        activity?.finish()
    }
}
