/*
 * Shows a sleep history list: the title bar's back button closes the host activity, and a vertical
 * RecyclerView uses one adapter instance. Each list emitted by the view model's stepsState
 * LiveData replaces the adapter's contents, and obtainViewModel hands the same view model to the
 * base class.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.steps.bean.SearchEntry
import app.lib.common.module.sleep.databinding.SleepHistoryBinding
import com.app.core.walkrun.sleep.ui.adapter.SleepRecordAdapter
import app.list.viewmodel.SleepHistoryViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/sleep/history/home")
class SleepHistoryFragment : BindingFragment<SleepHistoryBinding>() {
    /**
     * Built on first access; NewInstanceFactory needs SleepHistoryViewModel to have a public
     * no-argument constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SleepHistoryViewModel::class.java)
    }

    private val adapter: SleepRecordAdapter = SleepRecordAdapter()

    override fun inflateBinding(layoutInflater: LayoutInflater, root: ViewGroup?): SleepHistoryBinding {
        // Passing false leaves attaching the inflated root to the caller.
        return SleepHistoryBinding.inflate(layoutInflater, root, false)
    }

    override fun initView() {
        // 返回
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        // list
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The qualified this is needed because inside run a bare adapter means the
            // RecyclerView's own property.
            adapter = this@SleepHistoryFragment.adapter
        }
        // LiveData delivers updates only while this fragment is at least started.
        viewModel.stepsState().observe(this, Observer<ArrayList<SearchEntry>> {
            adapter.setList(it)
        })
    }

    override fun obtainViewModel(): BaseViewModel {
        return viewModel
    }
}
