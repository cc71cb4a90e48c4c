/*
 * Shows a list of bill records from a WalletViewModel shared with the host activity, or an empty
 * view when there are none. loadData sets up the toolbar and the RecyclerView, then asks the view
 * model to load wallets through TaskRunner. The observer set in observeViewModel receives the
 * result and switches between the list and the empty view.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.config.BillRecord
import app.codec.StringDecoder
import app.login.R
import app.login.databinding.WithdrawHisBinding
import app.login.viewmodel.LoginViewModelFactory
import app.login.viewmodel.WalletViewModel
import app.multitype.DelegateAdapter
import app.task.TaskRunner
import app.ads.base.BaseBindingFragment
import app.ui.holder2.SummaryDelegate
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 提现记录列表
 */
@Route(path = "/rpg/fragment/withdraw")
class WithdrawHisFragment : BaseBindingFragment<WithdrawHisBinding, WalletViewModel>() {
    override fun createViewModel(): WalletViewModel {
        // Scoped to the activity, so the same WalletViewModel and its wallet list are shared with
        // anything else in that activity using this factory.
        return ViewModelProvider(requireActivity(), LoginViewModelFactory()).get(
            WalletViewModel::class.java
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw_his
    }

    /**
     * Built on first use when loadData attaches it. Each BillRecord item is drawn by
     * SummaryDelegate.
     */
    private val adapter by lazy {
        DelegateAdapter().apply {
            this.register(BillRecord::class, SummaryDelegate())
        }
    }

    override fun initView() {
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.wallets.observe(this, object : Observer<List<BillRecord>?> {
            override fun onChanged(value: List<BillRecord>?) {
                var date = value
                // On a null or empty list the list is hidden, and the adapter keeps whatever items
                // it had before.
                if (date.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    adapter.setItems(dates = date)
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    // Redraws every row after the new items are set.
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    override fun loadData() {
        binding.toolbar.title = StringDecoder.decode(byteArrayOf(), 246)
        binding.toolbar.showBackButton(true) { requireActivity().finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds a 30-pixel gap above each row, the first row included.
                outRect.top = 30
            }
        })
        binding.recyclerView.adapter = adapter
        // The loaded list does not come back here. It arrives through the wallets LiveData
        // observed above.
        TaskRunner.with(this).execute {
            viewModel.loadWallets()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
