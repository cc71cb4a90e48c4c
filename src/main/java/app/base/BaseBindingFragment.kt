/*
 * Keeps the binding only from onCreateView to onDestroyView. Outside that span, binding and
 * requireBinding throw IllegalStateException, so no view tree is held after the view goes. The
 * view's lifecycle owns the binding, so bound LiveData stops when the view is destroyed.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page whose view is the root of the binding [createBinding] gives; once that view is made,
 * [initView] then [onActivityCreated] run.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    private var viewBinding: T? = null

    val binding: T get() = requireBinding()

    fun requireBinding(): T = viewBinding ?: throw IllegalStateException("no view")

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun initView() {}

    open fun onActivityCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This no-argument hook belongs to this class and runs after initView. It is not the
        // framework's onActivityCreated.
        onActivityCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
