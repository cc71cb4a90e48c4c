/*
 * Loads a page by its id through a view model shared across the activity, showing a loading view
 * until a result arrives. The result is then either placed as a child fragment in the content
 * container or shown as message text when it carries no fragment. Loading starts each time
 * onViewShown runs, and the overlay's visibility is set once, when the binding is inflated.
 */
package app.ui.base.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.view.base.fragment.binding.BaseBindingFragment
import app.ui.base.binding.StateBinding
import app.system.FragmentHelper
import app.system.PairLogger
import app.menu.model.Resource

abstract class BaseStateFragment : BaseBindingFragment<StateBinding>() {

    abstract val pageId: String

    /**
     * Scoped to the activity, so every fragment in that activity shares one instance; the lazy
     * lookup calls requireActivity, which throws if first used before attachment.
     */
    val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            TabContainerViewModel::class.java
        )
    }

    /**
     * Read only in createBinding, so its value matters only at inflation.
     */
    open fun shouldShowOverlay(): Boolean = false

    override fun onViewShown() {
        super.onViewShown()
        // Runs on every showing, so the page is reloaded each time it becomes visible.
        loadData()
    }

    fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    fun loadData() {
        PairLogger.instance.logDebug(
            StringDecoder.decode(byteArrayOf(), 158),
            ByteStringDecryptor.decode(byteArrayOf(), 137) + pageId
        )

        showLoading()

        // Both render branches hide the loading view.
        viewModel.loadData(requireActivity(), pageId) { response ->
            render(response)
        }
    }

    // Shows the loaded page fragment, or the message when no fragment came back.
    fun render(result: Resource<Fragment>) {
        result.data?.let {
            hideLoading()
            binding.contentContainer.visibility = View.VISIBLE
            FragmentHelper.instance.replaceFragment(
                childFragmentManager,
                it,
                binding.fragmentContainer.id
            )
        } ?: run {
            hideLoading()
            binding.contentContainer.visibility = View.GONE
            // A null message leaves the text empty.
            binding.messageView.text = result.message ?: ""
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StateBinding =
        StateBinding.inflate(inflater, container, false).also { binding ->
            if (shouldShowOverlay()) {
                binding.overlayView.visibility = View.VISIBLE
            } else {
                binding.overlayView.visibility = View.GONE
            }
        }

}
