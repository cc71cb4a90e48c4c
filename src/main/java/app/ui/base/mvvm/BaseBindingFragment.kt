/*
 * Base fragment that inflates its layout through data binding and ties it to a lazily created view
 * model. inflateView stores the binding. onCreateView then gives the binding the view lifecycle
 * owner and subscribes to the view model's two holders. On destroy, the binding is unbound only if
 * it was ever assigned.
 */
package app.ui.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseDialogFragment
import androidx.databinding.DataBindingUtil

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseDialogFragment() {

    lateinit var binding: T

    /**
     * Built on first access through createViewModel, which happens in observeViewModel during
     * onCreateView, so the subclass must be ready to create it by then.
     */
    val viewModel: VM by lazy {
        createViewModel()
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToParent is false: the container only supplies layout params, and the returned
        // root is attached by the caller.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // binding is lateinit, so this throws unless inflateView ran during the super call above.
        binding.setLifecycleOwner(viewLifecycleOwner)

        observeViewModel()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips teardown when inflation never happened; clearing the owner after unbind leaves the
        // binding holding no lifecycle from the destroyed view.
        if (::binding.isInitialized){
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
    }

    open fun observeViewModel() {
        viewModel.loadingLiveData.o0ooO(viewLifecycleOwner) { it ->
            if (it){
                activity?.finish()
            }
        }

        // A visible state sets the text and shows the dialog if needed, while MessageState(false)
        // dismisses it.
        viewModel.messageLiveData.o0ooO(viewLifecycleOwner)  { uiState ->
            if (uiState.visible) {
                showDialog(uiState.message)
            } else {
                dismissDialog()
            }
        }
    }

    abstract fun getLayoutId(): Int

    // The layout is inflated through data binding in inflateView
    override fun getContentLayoutId(): Int = 0

    /**
     * Called at most once per fragment, through the lazy viewModel delegate.
     */
    abstract fun createViewModel(): VM

    class Placeholder
}
