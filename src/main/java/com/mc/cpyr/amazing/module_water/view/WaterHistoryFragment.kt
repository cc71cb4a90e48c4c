/*
 * Shows a vertical list of page entries on the history screen registered under the given route
 * path. inflateBinding builds the layout. initView then wires the back button, attaches the
 * adapter to the recycler view and subscribes to pagesSubject. The view model is created lazily
 * and is also handed to the base class through obtainViewModel.
 */
package com.mc.cpyr.amazing.module_water.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.BindingFragment
import app.core.shared.feature.pages.databinding.WaterHistoryBinding
import app.pages.model.PageEntry
import app.ui.adapter3.MultiTypeProvider
import app.pages.viewmodel.PageListViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import lib.lifecycle.LiveDataObserver
import lib.lifecycle.ViewModelProvider

@Route(path = "/water/page/history")
class WaterHistoryFragment : BindingFragment<WaterHistoryBinding>() {

    @JvmField
    var cachedViews: HashMap<Any?, Any?>? = null

    /**
     * Created on first access, so initView and obtainViewModel get the same instance.
     */
    val viewModel: PageListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.Factory()).get(PageListViewModel::class.java)
    }

    private val adapter = MultiTypeProvider()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WaterHistoryBinding {
        return WaterHistoryBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@WaterHistoryFragment.adapter
        }

        viewModel.pagesSubject.observe(this, object : LiveDataObserver<ArrayList<PageEntry>> {
            override fun onChanged(value: ArrayList<PageEntry>) {
                // setList replaces the adapter's whole list with each emitted value rather than
                // appending to it.
                adapter.setList(value)
            }
        })
    }

    override fun obtainViewModel(): BaseViewModel {
        return viewModel
    }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown. A null cachedViews map is skipped by the safe call.
        clearViewCache()
    }
}
