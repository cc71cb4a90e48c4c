package com.framework.core.app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * A page whose view is the root of the binding its pages build, under the names each package's
 * pages use (four other packages' BaseBindingFragment are this class by other names): [inflateBinding],
 * [createBinding] or the two-argument [onCreateView]. Once the view is made, [parseArguments],
 * [initViews], [onViewReady] or the argumentless [onViewCreated] run; [onViewShown] runs each time
 * the page comes to the front (resumed and not hidden), and [onFirstVisible] on its first resume
 * while the page is still wanted. A page overrides one name of each step; each defaults to the next.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    private var shown = false

    /** The page's coroutine scope (ends when the page is destroyed). */
    val lifecycleScope: LifecycleCoroutineScope get() = lifecycle.coroutineScope

    /** The scope of the page's view (ends when the view is destroyed). */
    val fragmentScope: LifecycleCoroutineScope get() = viewScope()

    fun viewScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T = createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T = onCreateView(inflater, container)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): T =
        throw IllegalStateException("${javaClass.simpleName} builds no binding")

    open fun parseArguments() = initViews()

    open fun initViews() = onViewReady()

    open fun onViewReady() = onViewCreated()

    open fun onViewCreated() {}

    open fun onViewShown() {}

    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parseArguments()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onViewShown()
        if (shown || isRemoving || activity?.isFinishing == true) return
        shown = true
        onFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onViewShown()
    }
}
