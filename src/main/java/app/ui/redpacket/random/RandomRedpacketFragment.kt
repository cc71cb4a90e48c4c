/*
 * Plays the red packet animation from an activity-scoped view model and mirrors its progress as a
 * percentage label and a progress bar. The view model closes the fragment through a consumer
 * registered in onCreate, which forwards to dismissWithResult and from there to the callback given
 * to newInstance. onDestroy swaps that consumer for an empty one. With no red packet, the fragment
 * reports false and registers no observers.
 */
package app.ui.redpacket.random

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.data.model.Consumer
import app.menu.model.Resource
import app.ui.base.view.fragment.binding.BaseBindingFragment
import app.ui.redpacket.databinding.RandomRedpacketBinding
import app.ui.redpacket.viewmodel.RandomRedpacketViewModel

class RandomRedpacketFragment : BaseBindingFragment<RandomRedpacketBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(RandomRedpacketViewModel::class.java)
    }

    private var onResult: ((Fragment, Boolean) -> Unit)? = null

    /**
     * The callback is cleared after it runs, so a close from the view model and an earlier
     * dismissal can't both reach the host.
     */
    fun dismissWithResult(result: Boolean = true) {
        onResult?.invoke(this, result)
        onResult = null
    }

    companion object {
        fun newInstance(consumer: (Fragment, Boolean) -> Unit): RandomRedpacketFragment {
            return RandomRedpacketFragment().apply {
                onResult = consumer
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewModel.setOnClose(Consumer<Boolean> { result ->
            dismissWithResult(result)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RandomRedpacketBinding {
        return RandomRedpacketBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        super.onViewCreated()

        if (viewModel.redpacket == null) {
            dismissWithResult(false)
            return
        }

        binding.opScav.apply {
            setAnimation(viewModel.redpacket!!.animation.path)
            loop(true)
            playAnimation()
        }

        // Both observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are
        // not registered twice when the view is recreated.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ResultObserver)
        viewModel.progressLiveData.observe(viewLifecycleOwner) { progress ->
            setProgressText(progress)
        }
    }

    private fun setProgressText(v: Int) {
        // For example, a value of 42 shows "42%" and moves the bar to 42; the value is not clamped
        // here.
        binding.openProgressTv.text = "${v}%"
        binding.openProgress.progress = v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The view model outlives this fragment, so without this swap a later close would still
        // call dismissWithResult on the destroyed fragment.
        viewModel.setOnClose(Consumer<Boolean> { })
        super.onDestroy()
    }

    private object ResultObserver : Observer<Resource<Boolean>> {
        override fun onChanged(value: Resource<Boolean>) {
            if (value.data == true) {
            }
        }
    }
}
