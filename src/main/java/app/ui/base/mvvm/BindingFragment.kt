/*
 * Connects a LoadingViewModel's message and dialog LiveData to screen reactions for the lifetime
 * of the fragment's view. Visible messages are shown and then cancelled through a ToastCallback,
 * hidden ones trigger a retry, and a true dialog flag closes the host activity.
 */
package app.ui.base.mvvm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.toast.callback.ActivityToastCallback
import app.toast.callback.ToastCallback
import app.ui.state.MessageState

abstract class BindingFragment<T : ViewDataBinding, VM : LoadingViewModel> : BaseBindingFragment<T, VM>() {

    /**
     * Lazy, so createRouter and its requireActivity call run only when the first message is
     * dispatched.
     */
    private val router: ToastCallback by lazy { createRouter() }

    override fun observeViewModel() {
        viewModel.pendingMessages.observe(viewLifecycleOwner, Observer {
            dispatchEvent(it)
        })

        viewModel.dialogVisible.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireActivity().finish()
            }
        })
    }

    private fun dispatchEvent(event: MessageState) {
        if (event.visible) {
            router.onMessage(event.message)
            router.onCancel()
        } else {
            router.onRetry()
        }
    }

    open fun createRouter(): ToastCallback = ActivityToastCallback(requireActivity())

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
