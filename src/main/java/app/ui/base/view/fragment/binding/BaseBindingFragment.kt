/*
 * Turns three fragment callbacks into hooks without arguments. onCreate runs after the platform's
 * onCreate. The subclass's onCreateView supplies the binding whose root becomes the page's view.
 * onViewCreated runs once that view exists.
 */
package app.ui.base.view.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page whose view is the binding [onCreateView] gives; [onCreate] and [onViewCreated] are the
 * lifecycle steps without their arguments.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws an uninitialized-property error.
     */
    lateinit var binding: B

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): B

    open fun onCreate() {}

    open fun onViewCreated() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = onCreateView(inflater, container)
        // Binding to the view's lifecycle stops LiveData updates when the view is destroyed, even
        // while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
