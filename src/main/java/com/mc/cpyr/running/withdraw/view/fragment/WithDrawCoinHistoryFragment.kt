/*
 * Shows the withdrawal history as a vertical list under a header row. When the host activity is
 * created, setupViews wires the back button, attaches the lazily built adapter and then observes
 * account details from AppConfig. Each new response replaces the adapter's rows.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.WithdrawResponse
import com.app.core.common.device.statusbar.StatusBarHelper
import app.redpacket.list.ui.SpacingItemDecoration
import app.redpacket.list.ui.TextColorAdapter
import app.base.ui.BaseBindingFragment
import app.withdraw.history.ui.LayoutResources
import app.withdraw.history.ui.binding.WithDrawHistoryBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig

@Route(path = "/withdraw/history/main")
class WithDrawCoinHistoryFragment : BaseBindingFragment<WithDrawHistoryBinding>() {

    private val historyAdapter by lazy { TextColorAdapter() }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = historyAdapter
        // The header is inflated with no parent and given to the adapter, which shows it above the
        // history rows.
        historyAdapter.addHeaderView(LayoutInflater.from(context).inflate(LayoutResources.withdrawHistoryHeader, null, false))
    }

    fun observeCoinData() {
        // Without a context, no data is requested and the list shows only its header.
        val context = context ?: return
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        // If loadAccountDetail returns null, nothing is observed.
        AppConfig.instance.loadAccountDetail(context)?.observe(viewLifecycleOwner, object : Observer<WithdrawResponse> {
            override fun onChanged(response: WithdrawResponse) {
                // hands the history list to the adapter
                historyAdapter.o0OO00Oo(response.history)
            }
        })
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = WithDrawHistoryBinding.inflate(inflater, container, false)

    fun setupViews() {
        binding.backButton.setOnClickListener { requireActivity().finish() }
        // The list is set up before observing, so the adapter is attached when the first history
        // arrives.
        initRecyclerView()
        observeCoinData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        StatusBarHelper.setStatusBarLightMode(requireActivity(), true)
    }
}
