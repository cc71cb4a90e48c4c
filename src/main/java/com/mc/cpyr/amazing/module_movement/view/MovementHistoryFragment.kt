/*
 * Shows the movement history list: a vertical RecyclerView fed from PageListViewModel's
 * resultsSubject, plus a toolbar whose back button finishes the hosting activity.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import com.app.core.module.movement.databinding.MovementHistoryBinding
import app.ui.adapter3.MultiTypeProvider
import app.history.ui.PageListViewModel

@Route(path = "/movement/page/history")
class MovementHistoryFragment : BindingFragment<MovementHistoryBinding>() {

    /**
     * This uses the same lazy, fragment-scoped creation as the home screen, so PageListViewModel
     * also needs a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PageListViewModel::class.java)
    }
    private val adapter = MultiTypeProvider()


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MovementHistoryBinding = MovementHistoryBinding.inflate(inflater, container, false)


    override fun obtainViewModel(): BaseViewModel = viewModel

    override fun initView() {
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        binding.recyclerView.adapter = adapter
        // Every emission goes straight to the adapter's setList. With the fragment as lifecycle
        // owner, emissions arrive only while the fragment is started, and observation ends when it
        // is destroyed.
        viewModel.resultsSubject.observe(this){
            adapter.setList(it)
        }
    }
}
