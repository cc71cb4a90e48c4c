/*
 * Shows a list of steps from a view model shared with the host activity and hands a task's Boolean
 * result back to whoever created the fragment. When the view is ready it reports a step event for
 * the current scene, sets the header text, starts the view model's task, then wires observers. The
 * ready state swaps the header text, each emitted list replaces all adapter items, and a changed
 * index refreshes one row.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.TextTable
import app.base.ui.view.binding.fragment.BaseBindingFragment
import app.client.main.databinding.FragmentListBinding
import app.client.main.stats.report.reportStep
import app.ad.dao.Step
import app.ad.delay.PopupScenesViewModel
import app.gallery.photos.StatusAdapter
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.menu.model.ResultCallback
import app.multitype.DelegateAdapter
import androidx.lifecycle.ViewModelProvider

class ListFragment : BaseBindingFragment<FragmentListBinding>() {
    companion object {
        init {
            // Decoded once when the class is loaded; the value is not kept.
            StringDecoder.decode(byteArrayOf(), 136)
        }

        /**
         * The callback is held only in a field, so an instance the framework rebuilds through the
         * empty constructor has none, and dispatchResult then does nothing.
         */
        fun newInstance(callback: ResultCallback<Fragment, Boolean>): ListFragment {
            val fragment = ListFragment()
            fragment.resultCallback = callback
            return fragment
        }
    }

    private var resultCallback: ResultCallback<Fragment, Boolean>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): FragmentListBinding {
        return FragmentListBinding.inflate(inflater, container, false)
    }
    
    /**
     * bindHeader sets the first header text before setupViews registers the ready-state observer,
     * which may overwrite it.
     */
    override fun onViewReady() {
        super.onViewReady()
        reportStep(viewModel.currentScene().eventKey(), mapOf(StringDecoder.decode(byteArrayOf(), 157) to ByteStringDecryptor.decryptString(byteArrayOf(), 56)))
        bindHeader()
        setupViews()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Scoped to the activity, so its state is shared with other users of that activity;
     * requireActivity throws if this runs before attach.
     */
    private val viewModel: PopupScenesViewModel by lazy { ViewModelProvider(requireActivity())[PopupScenesViewModel::class.java] }
    
    private val adapter: DelegateAdapter by lazy {
        DelegateAdapter().also { delegateAdapter ->
            delegateAdapter.register(Step::class, StatusAdapter())
        }
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        
        viewModel.readyState().o0ooO(viewLifecycleOwner, object : Observer<Resource<Boolean>> {
            override fun onChanged(value: Resource<Boolean>) {
                // Null data and false both leave the header unchanged.
                if (value.data == true) {
                    binding.infoText.text = TextTable.headerText() + ByteStringDecryptor.decryptString(byteArrayOf(), 227) + TextTable.detailText()
                }
            }
        })

        viewModel.steps().o0ooO(viewLifecycleOwner, object : Observer<List<Any>> {
            override fun onChanged(list: List<Any>) {
                updateList(list)
            }
        })

        viewModel.changedIndex().o0ooO(viewLifecycleOwner) { value ->
            val int = value ?: -1
            val size = adapter.items.size
            if (int >= 0 && size > int) {
                adapter.notifyItemChanged(int)
            }
        }
    }

    fun dispatchResult(result: Boolean) {
        resultCallback?.onResult(this,result)
        // Cleared after the first call, so later results are not delivered.
        resultCallback = null
    }
    private fun updateList(list: List<Any>) {
        // The adapter is attached only when the first list arrives.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    private fun bindHeader() {
        binding.infoText.text = TextTable.headerText() + StringDecoder.decode(byteArrayOf(), 165)
        // Whatever the task reports is passed on through dispatchResult.
        viewModel.startTask(object : AdCallback<Boolean> {
            override fun accept(value: Boolean) {
                dispatchResult(value)
            }
        })

    }

}
