package app.feature.main.phrase.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * The phrase module's lazily loading binding page: the common base, with its binding and the view's
 * coroutine scope under the names the module's pages use.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : app.ui.fragment.BaseBindingFragment<T>() {

    /** The binding of the page's view, while the view exists. */
    val binding: T
        @JvmName("requireBinding") get() = getBinding()!!

    /** The scope of the page's view: its jobs end with the view. */
    fun pageScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
}
