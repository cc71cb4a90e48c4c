/*
 * Base fragment that inflates its layout through data binding and ties the binding to the view
 * lifecycle. It releases the binding when the view is destroyed. The view model is created once,
 * lazily, on first access.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.api.ui.ApiViewModel
import app.api.ui.BaseFragment
import androidx.databinding.DataBindingUtil

/**
 * 基础DataBinding碎片
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {

    // DataBinding
    lateinit var binding: T

    // ViewModel
    private val viewModelLazy = lazy { createViewModel() }
    val viewModel get() = viewModelLazy.value

    abstract fun createViewModel(): VM
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        // Uses viewLifecycleOwner rather than the fragment, so bound LiveData stops updating when
        // the view is destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup when onCreateView never ran and binding is still unset.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    companion object {
        /** Whether the network is available (app.view's isNetworkAvailable). */
        @JvmStatic
        fun isEnabled(context: android.content.Context?): Boolean = app.view.isNetworkAvailable(context)
    }
}
