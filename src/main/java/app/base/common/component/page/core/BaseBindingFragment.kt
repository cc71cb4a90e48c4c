package app.base.common.component.page.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/** A page whose view is the root of the binding [createBinding] gives; [release] runs when its view goes. */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /** The scope of the page's view: it ends when the view goes. */
    fun uiScope() = viewLifecycleOwner.lifecycleScope

    open fun release() {}

    override fun onDestroyView() {
        release()
        super.onDestroyView()
    }
}
