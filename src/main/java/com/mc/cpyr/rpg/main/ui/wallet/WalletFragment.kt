/*
 * Shows a wallet screen where the user picks a withdrawal amount from a three-column grid and
 * submits it. loadData wires the buttons and asks the activity-scoped WalletViewModel to refresh.
 * The uiState observer hands each successful WalletInfo to showWalletData, which stores items and
 * balance and fills the grid with the first row preselected. Tapping a cell updates selectedItem
 * and every row's selected flag. submitPayment checks the balance, then either starts WeChat auth,
 * which ends in transfer, or calls addWallet with a type looked up in items.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.wxsdk.WXManager
import app.multitype.DelegateAdapter
import app.base.lib.core.common.ext.toast.showToast
import app.common.core.base.util.state.ValueHolder
import app.ui.base2.BaseListAdapter
import app.cache2.CacheManager
import app.ads.config.DailyTask
import app.ads.config.WalletInfo
import app.ad.reward.navigateFromContext
import app.ads.base.BaseBindingFragment
import app.module.core.main.feature.LayoutIds
import app.module.core.main.feature.ViewIds
import app.module.core.main.feature.databinding.WalletBinding
import app.login.viewmodel.WalletViewModel
import app.login.viewmodel.LoginViewModelFactory
import app.ui.state2.SelectionState
import app.ui.holder2.SelectableItemDelegate
import app.wechat.auth.model.OAuthToken
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers this fragment with ARouter under this path.
 */
@Route(path = "/rpg/fragment/wallet")
class WalletFragment : BaseBindingFragment<WalletBinding, WalletViewModel>() {
    /**
     * Built on first use; the click listener records the tapped row before selectPosition redraws
     * the flags, so submitPayment always sees the last tap.
     */
    private val adapter by lazy {
        DelegateAdapter().apply {
            addDelegate(SelectionState::class, SelectableItemDelegate().apply {
                onItemClickListener = object : BaseListAdapter.OnItemClickListener<SelectionState> {
                    override fun onItemClick(view: View, index: Int, item: SelectionState) {
                        selectedItem = item
                        selectPosition(index)
                    }
                }
            })
        }
    }

    /**
     * Null until the first load; set by taps and by buildWalletItems to row 0. If it is still
     * null, submit only shows a toast.
     */
    private var selectedItem: SelectionState? = null
    /**
     * Copy of WalletInfo.exchange from the last load; submitPayment compares the picked amount
     * against it.
     */
    private var balance = 0.0

    override fun getLayoutId(): Int = LayoutIds.fragment_wallet

    override fun createViewModel(): WalletViewModel {
        // Keyed on the activity, so the fragment gets the activity's shared instance rather than
        // its own.
        return ViewModelProvider(requireActivity(), LoginViewModelFactory())[WalletViewModel::class.java]
    }

    override fun initView() = Unit

    /**
     * Loading is shown before refreshWallets, so the state layout stays in loading until the
     * observer calls showContent or showError.
     */
    override fun loadData() {
        CacheManager.putCachedPage("")
        binding.btnLink.setOnClickListener {
            requireContext().navigateFromContext(StringDecoder.decode(byteArrayOf(), 61))
        }
        binding.titleBar.setTitle(StringDecoder.decode(byteArrayOf(), 139))
        // Back clears the cache and finishes the whole activity, not just this fragment.
        binding.titleBar.setBackButton(true) {
            CacheManager.clearCacheO()
            requireActivity().finish()
        }
        // Three columns; TopSpaceDecoration uses the same count to find the first row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(TopSpaceDecoration())
        binding.btnSubmit.setOnClickListener { submitPayment() }
        binding.stateLayout.setOnRetryListener { _, _ ->
            viewModel.refreshWallets()
        }
        binding.stateLayout.showLoading()
        viewModel.refreshWallets()
    }

    /**
     * Example: balance 3.0 and amount "5" gives 3.0 < 5.0, so it toasts and stops. The amount must
     * parse as a number. It is cached even when rejected.
     */
    private fun submitPayment() {
        selectedItem?.let {
            CacheManager.putCachedPreview(it.entity.amount)
            val preview = it.entity.amount
            if (balance < preview.toDouble()) {
                showToast(ByteStringDecryptor.decode(byteArrayOf(), 140))
                return
            }
            // Without a bound address, WeChat auth runs instead of addWallet.
            if (!viewModel.hasAddress()) {
                loginWithWeChat()
            } else {
                val type = findTypeOf(it.entity.amount)
                if (type == -1) {
                    showToast(ByteStringDecryptor.decode(byteArrayOf(), 73))
                    return
                }
                viewModel.addWallet(type, it.entity.amount)
            }
        } ?: run {
            showToast(ByteStringDecryptor.decode(byteArrayOf(), 111))
        }
    }

    /**
     * Returns the type of the first entry whose amount string matches exactly and is not complete.
     * "1" does not match "1.0". Returns -1 when items is null or nothing matches.
     */
    private fun findTypeOf(amount: String): Int {
        val item = items?.find { it.amount == amount && !it.isComplete } ?: return -1
        return item.type
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to the fragment's lifecycle. States that are neither error nor success change
        // nothing.
        viewModel.uiState.observe(this, object : Observer<ValueHolder<WalletInfo>> {
            override fun onChanged(value: ValueHolder<WalletInfo>) {
                if (value.isError) {
                    //error
                    binding.stateLayout.showError(value.message)
                    showToast(value.message.toString())
                } else if (value.isSuccess) {
                    // success
                    binding.stateLayout.showContent()
                    showWalletData(value.data)
                }
            }
        })
    }

    /**
     * Raw task list from the last load, read by findTypeOf; null before any data arrives.
     */
    private var items: List<DailyTask>? = null

    /**
     * Each load resets the selection to index 0. An empty list yields no rows and leaves
     * selectedItem unchanged.
     */
    private fun buildWalletItems(list: List<DailyTask>): List<SelectionState> {
        val walletItems = mutableListOf<SelectionState>()
        list.forEachIndexed { index, item ->
            if (index == 0) {
                walletItems.add(SelectionState(item, true).also { selectedItem = it })
            } else {
                walletItems.add(SelectionState(item, false))
            }
        }
        return walletItems
    }

    // 添加或刷新标签ui
    private fun refreshCouponViews() {
        // Old tags are cleared first, so repeated loads do not stack duplicates.
        binding.tagContainer.removeAllViews()
        val childCount = binding.recyclerView.childCount
        for (index in 0..childCount) {
            // getChildAt returns null past the last laid-out child, and let then skips it.
            binding.recyclerView.getChildAt(index)?.let {
                val view = layoutInflater.inflate(LayoutIds.item_wallet_tag, null, false)
                val textView = view.findViewById<TextView>(ViewIds.tv_tag)
                var modifyCoupon = (adapter.items[index] as? SelectionState)?.let {
                    val item = it
                    // Amounts of 5 or more get no tag. Below that, the label depends on
                    // min(dayNum, totalNum): 0, -1, or a count appended as text. For example,
                    // dayNum 3 and totalNum 1 appends 1.
                    if (item.entity.amount.toFloat() >= 5f) {
                        false
                    } else {
                        if (minOf(item.entity.dayNum, item.entity.totalNum) == 0) {
                            textView.text = StringDecoder.decode(byteArrayOf(), 242)
                        } else if (minOf(item.entity.dayNum, item.entity.totalNum) == -1) {
                            textView.text = ByteStringDecryptor.decode(byteArrayOf(), 167)
                        } else {
                            textView.text = StringDecoder.decode(byteArrayOf(), 152) +
                                minOf(item.entity.dayNum, item.entity.totalNum) + ""
                        }
                        true
                    }
                }
                if (modifyCoupon == true) {
                    // The tag sits at two-thirds of the cell width, level with its top. A cell at
                    // x 0 and width 300 puts the tag at x 200.
                    view.x = it.x + (it.width * 2).toFloat() / 3
                    view.y = it.y
                    binding.tagContainer.addView(
                        view,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }

    private fun loginWithWeChat() {
        showToast(StringDecoder.decode(byteArrayOf(), 61))
        // Transfer needs code 200, a token and an openId. A missing avatar URL or nickname is
        // passed as an empty string.
        WXManager(requireActivity(), this).requestAuth(object : WXManager.ResultListener {
            override fun onResult(code: Int, data: OAuthToken?) {
                if (code == 200 && data != null && data.openId != null) {
                    CacheManager.putCachedBitmap(StringDecoder.decode(byteArrayOf(), 89))
                    viewModel.transfer(data.headImgUrl ?: "", data.nickname ?: "", data.openId!!)
                } else {
                    CacheManager.putCachedBitmap(StringDecoder.decode(byteArrayOf(), 42))
                }
            }
        })
    }


    private fun showWalletData(walletInfo: WalletInfo?) {
        // A success carrying no data leaves the screen as it was.
        walletInfo ?: return
        items = walletInfo.amountList
        // amountList must be non-null here, or the !! throws.
        adapter.submitList(buildWalletItems(walletInfo.amountList!!))
        binding.tvPoints.text = walletInfo.redTicket.toString()
        binding.tvBalance.text = "" + (walletInfo.exchange) + ""
        balance = walletInfo.exchange
        adapter.notifyDataSetChanged()
        // 等待列表子项布局完成后再添加标签
        mainScope().launch {
            // A fixed 200 ms wait; the coroutine runs on the main scope, so refreshCouponViews
            // touches views on the UI thread.
            delay(200L)
            refreshCouponViews()
        }
    }

    /**
     * Marks exactly one row selected, redraws every cell and caches the chosen amount. Each
     * adapter item is cast to SelectionState without a check.
     */
    private fun selectPosition(position: Int) {
        adapter.items.forEachIndexed { idx, any ->
            (any as SelectionState).selected = position == idx
        }
        adapter.notifyDataSetChanged()
        (adapter.items[position] as? SelectionState)?.entity?.amount?.let {
            CacheManager.putCachedFile(it)
        }
    }

    class TopSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adapter positions 3 and up, from the second row on, get a 30 px top gap. The first
            // row stays flush.
            if (parent.getChildAdapterPosition(view) >= 3) {
                outRect.top = 30
            }
        }
    }
}
