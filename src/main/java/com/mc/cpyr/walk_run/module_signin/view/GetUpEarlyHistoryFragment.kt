/*
 * Shows the history screen registered at a route. When the activity is created, the fragment makes
 * the back button finish the host activity, sets up a vertical list and loads history from the
 * view model. Results reach the adapter on the main thread, and the subscription is tied to the
 * fragment's lifecycle.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import app.common.ui.base.binding.fragment.BaseBindingFragment
import app.signin.morning.history.page.viewmodel.HistoryViewModel
import app.signin.morning.history.page.databinding.RewardDialogBinding
import app.signin.morning.history.page.adapter.list.DateAdapter

@Route(path = "/morning/page/history")
class GetUpEarlyHistoryFragment : BaseBindingFragment<RewardDialogBinding>() {
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Built lazily, so the view model is first created inside onActivityCreated.
     */
    val viewModel by lazy { HistoryViewModel() }
    private val adapter = DateAdapter()

    /**
     * Needs the binding to exist, and it runs before loading so results go to an attached adapter.
     */
    fun initRecyclerView() {
        binding.rvDate.adapter = adapter
        binding.rvDate.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        initRecyclerView()
        // Switching to the main thread is needed because setList changes the adapter, which drives
        // the views.
        viewModel.loadHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .to(lifecycleConverter())
                .subscribe({
                    // A null result leaves the list unchanged.
                    it?.let {
                        adapter.setList(it.items)
                    }
                }, ErrorHandler)
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // Errors while loading the history are ignored.
    object ErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
