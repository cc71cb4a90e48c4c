package com.framework.core.app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

/**
 * A page whose view is the root of the binding [inflateBinding] gives: its arguments are read once
 * the view is made ([parseArguments]), and [onFirstVisible] runs on its first resume while the page
 * is still wanted.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    private var shown = false

    /** The page's coroutine scope (ends when the page is destroyed). */
    val lifecycleScope: LifecycleCoroutineScope get() = lifecycle.coroutineScope

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun parseArguments() {}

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
        if (shown || isRemoving || activity?.isFinishing == true) return
        shown = true
        onFirstVisible()
    }
}
