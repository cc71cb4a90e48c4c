/*
 * Inflates the binding in onCreateView and calls onLazyLoad on the first resume of each view; the
 * flag is reset in onDestroyView.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * 数据绑定页面：视图是 [createBinding] 给出的绑定的根
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Tracks the current view only, not the fragment's whole life.
     */
    private var lazyLoaded = false

    /**
     * Throws if called before the first onCreateView, because binding is lateinit.
     */
    fun requireBinding(): T = binding

    /** Runs once a view of the page is first in front (resumed); again for a new view. */
    open fun onLazyLoad() {}

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset here so the next view's first onResume loads again.
        lazyLoaded = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
